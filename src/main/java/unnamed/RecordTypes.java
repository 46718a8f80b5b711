/*
 * An empty holder type with an empty nested Entry class; neither declares members.
 */
package unnamed;

public class RecordTypes {

    public static class Entry {
    }
}
