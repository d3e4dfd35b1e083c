/*
 * Runnable that builds options from a new lf5 through qg5.m1, then passes the stored request to
 * the owner's g.h1 with Integer.MIN_VALUE and 7.
 */
package unnamed;

public final class LayoutTask implements Runnable {
    public final ActivityHost owner;
    public final StartRequest item;

    public LayoutTask(ActivityHost owner, StartRequest item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        var statement = new lf5();
        var options = qg5.m1(statement);
        owner.g.h1(item, Integer.MIN_VALUE, 7, options);
    }
}
