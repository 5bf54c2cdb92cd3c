// Stand-in: the ad request builder under its other short name.
package h7;

public class b0 extends b0_2 {
    public b0(int kind) {
        super(kind);
    }
}
