package text;

/**
 * Stand-in for a merged text holder: as a description (Guava's ToStringHelper) it holds the class
 * name and a chain of entries from an empty head entry, with next pointing at the last entry (the
 * tail); each entry has a value. As a text buffer, append adds text.
 */
public final class TextHolder {
    public final String className;
    private final TextHolder head;
    public Object next;
    public Object value;
    private final StringBuilder text = new StringBuilder();

    /** A description of the named class; next starts at the empty head entry. */
    public TextHolder(String className) {
        this.className = className;
        this.head = new TextHolder(0, false);
        this.next = head;
    }

    /** One entry of a description. */
    public TextHolder(int kind, boolean omitNull) {
        this.className = null;
        this.head = null;
    }

    public void append(String more) {
        text.append(more);
    }

    @Override
    public String toString() {
        if (className == null) {
            return text.length() > 0 ? text.toString() : String.valueOf(value);
        }
        StringBuilder out = new StringBuilder(className).append('{');
        String separator = "";
        for (Object entry = head.next; entry != null; entry = ((TextHolder) entry).next) {
            // This prints only values, while Guava's ToStringHelper writes name=value for named
            // entries.
            out.append(separator).append(((TextHolder) entry).value);
            separator = ", ";
        }
        return out.append('}').toString();
    }
}
