/*
 * Lets a manifest produce a copy filtered to the given stream keys.
 */
package manifest;

import java.util.List;

/** A manifest that can give a copy of itself keeping only the streams the keys name. */
public interface StreamFilterable {
    Object copy(List streamKeys);
}
