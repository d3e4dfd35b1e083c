/*
 * Attaches a new EmojiInputWatcher to an EditText as its text-change listener and installs a
 * WatcherEditableFactory as the editable factory. One factory instance, checked both outside and
 * inside LOCK, serves every helper in the process. While building it, the helper also tries to
 * load the platform DynamicLayout$ChangeWatcher class.
 */
package unnamed;

import android.widget.EditText;

public final class EmojiEditTextHelper {
   public final EditText editText;
   public final EmojiInputWatcher watcher;
   public EmojiEditTextHelper(EditText editText) {
      this.editText = editText;
      this.watcher = new EmojiInputWatcher(editText);
      editText.addTextChangedListener(this.watcher);
      // Lazily creates the shared factory once, under the factory's lock.
      if(WatcherEditableFactory.instance == null) {
         synchronized(WatcherEditableFactory.LOCK) {
            if(WatcherEditableFactory.instance == null) {
               WatcherEditableFactory factory = new WatcherEditableFactory();

               try {
                  // With initialize false the class is only loaded, not initialized. Any
                  // Throwable, such as a missing class, is swallowed and leaves watcherClass as it
                  // was.
                  WatcherEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, WatcherEditableFactory.class.getClassLoader());
               } catch(Throwable ignored) {
                  ;
               }

               WatcherEditableFactory.instance = factory;
            }
         }
      }

      // Every EditText passed here receives the same shared factory object.
      editText.setEditableFactory(WatcherEditableFactory.instance);
   }
}
