/*
 * Runnable that sends event 1030 with an empty payload, using the sender's next id, through the
 * sender of the source connection's owner.
 */
package unnamed;

public final class ReportRunnable implements Runnable {
   public final FailureSource source;

   public ReportRunnable(FailureSource source, Exception exception) {
      this.source = source;
   }

   @Override
   public final void run() {
      Connection connection = this.source.connection;
      String tag = LogTags.TAG;
      EventSender sender = connection.owner.sender;
      sender.send(sender.nextId(), 1030, new EmptyPayload());
   }
}
