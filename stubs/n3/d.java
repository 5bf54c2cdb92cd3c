// Stand-in for the ads SDK's ad request, built from its builder.
package n3;

public class d {
    public final h7.b0_2 builder;

    public d(h7.b0_2 builder) {
        this.builder = builder;
    }
}
