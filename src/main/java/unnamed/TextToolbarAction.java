/*
 * Lists text toolbar actions, each pairing a TextToolbarItems key with a platform title string and
 * an icon attribute.
 */
package unnamed;

public enum TextToolbarAction {
   Cut(TextToolbarItems.CUT, android.R.string.cut, android.R.attr.actionModeCutDrawable),
   Copy(TextToolbarItems.COPY, android.R.string.copy, android.R.attr.actionModeCopyDrawable),
   Paste(TextToolbarItems.PASTE, android.R.string.paste, android.R.attr.actionModePasteDrawable),
   SelectAll(TextToolbarItems.SELECT_ALL, android.R.string.selectAll, android.R.attr.actionModeSelectAllDrawable),
   Autofill(TextToolbarItems.AUTOFILL, android.R.string.autofill, 0);

   public final Object item;
   /**
    * Only the item key is kept in a field.
    */
   private TextToolbarAction(Object item, int titleRes, int iconAttr) {
      this.item = item;
   }
}
