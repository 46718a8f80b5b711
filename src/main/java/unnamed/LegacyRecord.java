/*
 * Deprecated plain data holder extending BaseRecord with eight public, directly mutable fields and
 * no behaviour of its own.
 */
package unnamed;

import java.util.List;

@Deprecated
public class LegacyRecord extends BaseRecord {

    public String code;

    public String title;

    public double weight;

    public List<RecordTypes.Entry> entries;

    public String description;

    public String label;

    public String note;

    public RecordTypes.Entry primaryEntry;

}
