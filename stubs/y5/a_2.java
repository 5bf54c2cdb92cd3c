package y5;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the shortened Firebase qualifier annotation @Background; it only tags an Executor lookup. */
@Retention(RetentionPolicy.RUNTIME)
public @interface a_2 {
}
