// Stand-in for the ads SDK's load error.
package n3;

public class g_2 {
    public final int code;
    public final String message;

    public g_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
