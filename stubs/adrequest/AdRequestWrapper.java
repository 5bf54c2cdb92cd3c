// Stand-in: the ads SDK's ad request under its full name.
package adrequest;

public class AdRequestWrapper extends n3.d {
    public AdRequestWrapper(h7.b0_2 builder) {
        super(builder);
    }
}
