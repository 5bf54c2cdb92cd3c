// Stand-in for the ads SDK's ad request builder; the number is the builder's kind.
package h7;

public class b0_2 {
    public final int kind;

    public b0_2(int kind) {
        this.kind = kind;
    }
}
