/*
 * Creates or removes a .nomedia marker in a recording location. When that works it saves the new
 * setting; otherwise it hands a NoMediaFailure to the view model. A document-tree location goes
 * through the content resolver: the tree root's children are listed and matched by name. A legacy
 * location uses java.io.File on a fixed folder under external storage. invoke makes a fresh copy
 * through create and runs invokeSuspend on it, which has no suspension point and returns Unit.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class NoMediaToggleCoroutine extends SuspendBlock implements Function2 {
   public final RecorderViewModel viewModel;
   /**
    * True asks for the marker to exist, false for it to be absent.
    */
   public final boolean enabled;
   public final LocationEntry2 location;

   public NoMediaToggleCoroutine(Continuation continuation, LocationEntry2 location, RecorderViewModel viewModel, boolean enabled) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.enabled = enabled;
      this.location = location;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      // create ignores the scope and copies the location, view model and flag into a new instance,
      // so each invocation runs on its own object.
      NoMediaToggleCoroutine coroutine = (NoMediaToggleCoroutine)this.create((Continuation)continuation, coroutineScope);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Continuation continuation, Object value) {
      boolean enabled = this.enabled;
      return new NoMediaToggleCoroutine(continuation, this.location, this.viewModel, enabled);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      RecorderViewModel viewModel = this.viewModel;
      PreferencesHelper storage = viewModel.getPreferencesHelper();
      LocationEntry2 location = this.location;
      LocationRecord2 record = location.location;
      boolean legacyStorage = location.isLegacy;
      boolean enabled = this.enabled;
      boolean success;
      // Tree location: the record's uri string is parsed and used as a document tree uri.
      if(!legacyStorage) {
         Context context = storage.context;
         Uri uri = Uri.parse(record.uri);
         TreeDocumentHandle tree = DocumentHandle.fromTreeUri(context, uri);
         Context treeContext = tree.context;
         ContentResolver contentResolver = treeContext.getContentResolver();
         Uri treeUri = tree.uri;
         Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, DocumentsContract.getDocumentId(treeUri));
         ArrayList list = new ArrayList();
         TreeDocumentHandle noMediaFile = null;
         Cursor cursor = null;
         try {
            // Only the document_id column is read, and each id becomes a child document uri inside
            // the same tree. A failed query is logged, including a null cursor that makes
            // moveToNext throw, and the search goes on over whatever was collected, possibly
            // nothing.
            cursor = contentResolver.query(childrenUri, new String[]{"document_id"}, null, null, null);
            while(cursor.moveToNext()) {
               list.add(DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(0)));
            }
         } catch(Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
         } finally {
            if(cursor != null) {
               // A RuntimeException from close propagates; any other exception from it is
               // discarded.
               try {
                  cursor.close();
               } catch(RuntimeException e) {
                  throw e;
               } catch(Exception ignored) {
               }
            }
         }

         Uri[] uris = (Uri[])list.toArray(new Uri[0]);
         int length = uris.length;
         TreeDocumentHandle[] children = new TreeDocumentHandle[length];
         for(int index = 0; index < uris.length; ++index) {
            children[index] = new TreeDocumentHandle(treeContext, uris[index]);
         }

         for(int index = 0; index < length; ++index) {
            TreeDocumentHandle child = children[index];
            // The literal on the left keeps a null name from throwing, and the first match wins.
            if(".nomedia".equals(child.getName())) {
               noMediaFile = child;
               break;
            }
         }

         // Four cases. Disabled with a marker deletes it and succeeds only if delete does. Enabled
         // with a marker, or disabled without one, changes nothing and succeeds. Enabled without a
         // marker creates it in the tree root and succeeds if createFile returns a handle.
         if(!enabled || noMediaFile != null) {
            if(!enabled && noMediaFile != null) {
               success = noMediaFile.delete();
            } else {
               success = true;
            }
         } else if(tree.createFile("application/octet-stream", ".nomedia") != null) {
            success = true;
         } else {
            success = false;
         }
      } else {
         // Legacy location: the folder is not created here, so if it is missing createNewFile
         // throws IOException, which is logged and counted as failure.
         File folder = new File(Environment.getExternalStorageDirectory(), "Acmesoft/VoiceKeeper");
         try {
            File noMedia = new File(folder, ".nomedia");
            if(enabled && !noMedia.exists()) {
               success = noMedia.createNewFile();
            } else if(!enabled && noMedia.exists()) {
               success = noMedia.delete();
            } else {
               success = true;
            }
         } catch(IOException e) {
            Log.w("VoiceKeeper", "Nomedia file cannot be created or deleted right now", e);
            success = false;
         }
      }

      // Legacy storage writes the nomedia preference with a synchronous commit. A tree location
      // stores, through the settings repository, a copy of its record with the same uri, id and
      // autoSync but the new flag.
      if(success) {
         if(legacyStorage) {
            SharedPreferences prefs = viewModel.getPrefs();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("nomedia", enabled);
            editor.commit();
         } else {
            RecordingDao settingsRepository = viewModel.getSettingsRepository();
            LocationRecord2 updated = new LocationRecord2(record.uri, record.id, record.autoSync, enabled);
            Coroutines2.execute(settingsRepository.database, false, true, new LocationUpdate(1, settingsRepository, updated));
         }

         // stopRecording is reached only on success, after the setting is written.
         viewModel.stopRecording();
      } else {
         // On failure no setting is written.
         viewModel.updateConfig(new NoMediaFailure(viewModel));
      }

      return Unit.INSTANCE;
   }
}
