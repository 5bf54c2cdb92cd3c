// Stand-in: the ad request builder under its full name.
package browser;

public class AdRequestBuilder extends h7.b0_2 {
    public AdRequestBuilder(int kind) {
        super(kind);
    }
}
