/*
 * Mutable record of a label, an int priority and a nullable count.
 */
package unnamed;

public final class EntryRecord {
   public String label;
   public int priority;
   public Integer count;
}
