package com.airbnb.lottie.parser.moshi;

/**
 * Stand-in for Lottie's JSON reader (lottie is not on the class path): the calls the gradient
 * parser of app.dispatch.GradientEvaluator makes, as an abstract pull reader.
 */
public abstract class JsonReader {
    public enum Token {
        BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT
    }

    /**
     * Lottie's reader methods declare IOException, but these declare no checked exception.
     */
    public abstract Token peek();

    public abstract void beginArray();

    public abstract void endArray();

    public abstract boolean hasNext();

    public abstract double nextDouble();

}
