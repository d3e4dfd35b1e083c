/*
 * Builder for a lite message that edits one working instance and freezes it on build or clone. The
 * constructor needs an immutable default and starts from a fresh mutable copy. ensureMutable
 * replaces a frozen instance with a new mutable one that holds the merged contents, so writers
 * should call it first.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzip;

public abstract class MessageBuilder implements Cloneable {
   public final LiteMessage defaultInstance;
   public LiteMessage instance;

   public MessageBuilder(LiteMessage defaultInstance) {
      this.defaultInstance = defaultInstance;
      // A mutable default is rejected: fail is followed by throw null, so construction never
      // completes.
      if (!defaultInstance.isMutable()) {
         this.instance = defaultInstance.newMutableInstance();
      } else {
         ErrorLog.fail("Default instance must be immutable.");
         throw null;
      }
   }

   public final LiteMessage build() {
      boolean mutable = this.instance.isMutable();
      LiteMessage message = this.instance;
      if (mutable) {
         message.getClass();
         SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
         message.makeImmutable();
         message = this.instance;
      }

      message.getClass();
      // The frozen message is returned only if isInitialized(message, true) holds; otherwise zzip
      // is thrown.
      if (LiteMessage.isInitialized(message, true)) {
         return message;
      } else {
         throw new zzip();
      }
   }

   public final void ensureMutable() {
      if (!this.instance.isMutable()) {
         LiteMessage copy = this.defaultInstance.newMutableInstance();
         LiteMessage current = this.instance;
         SchemaRegistry.INSTANCE.schemaFor(copy.getClass()).mergeFrom(copy, current);
         this.instance = copy;
      }
   }

   @Override
   public final Object clone() {
      MessageBuilder builder = (MessageBuilder) this.defaultInstance.dynamicMethod(5);
      boolean mutable = this.instance.isMutable();
      LiteMessage message = this.instance;
      if (mutable) {
         message.getClass();
         SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
         message.makeImmutable();
         message = this.instance;
      }

      // The new builder gets the same frozen instance as this one, not a copy.
      builder.instance = message;
      return builder;
   }
}
