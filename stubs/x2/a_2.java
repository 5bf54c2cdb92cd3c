// Stand-in for a subtitle cue builder: a is the cue text, j the text size type, k the text size.
package x2;

public final class a_2 {
    public CharSequence a;
    public int j;
    public float k;
}
