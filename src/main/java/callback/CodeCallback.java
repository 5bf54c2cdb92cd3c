/*
 * A single-method interface that passes an int result code back to the code that registered it.
 */
package callback;

/** Told a result code (app.dispatch.GradientEvaluator kinds 4 and 5). */
public interface CodeCallback {
    void onCode(int code);
}
