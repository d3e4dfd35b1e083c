/*
 * Coroutine body that builds the details for one recording. It first makes a display string for
 * the storage location the recording points to, then reads the audio format from the WAV header. A
 * failure in either stage is logged and does not stop the other. Any path that cannot read the
 * format returns a LocationDetailsState with only the location, which may be null.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.nio.channels.FileChannel;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jdk7.AutoCloseableKt;
import kotlinx.coroutines.CoroutineScope;

public final class WavMetadataReader extends SuspendBlock implements Function2 {
   public final RecordingLibraryViewModel recorder;
   public final Recording recordingTarget;

   public WavMetadataReader(RecordingLibraryViewModel recordingLibraryViewModel, Recording recording, Continuation continuation) {
      super(2, continuation);
      this.recorder = recordingLibraryViewModel;
      this.recordingTarget = recording;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      CoroutineScope coroutineScope = (CoroutineScope) obj;
      return ((WavMetadataReader) this.create((Continuation) obj2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Continuation continuation, Object obj) {
      return new WavMetadataReader(this.recorder, this.recordingTarget, continuation);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      Recording recording = this.recordingTarget;
      RecordingLibraryViewModel recordingLibraryViewModel = this.recorder;
      ResultKt.throwOnFailure(obj);

      // Stays null when no location matches or the lookup throws; the returned states accept that
      // null.
      String location = null;
      try {
         ArrayList locations = recordingLibraryViewModel.resolver.listLocations();
         int size = locations.size();
         Object match = null;
         // Linear scan that stops at the first entry whose location id equals fileLocationId, so
         // later duplicates are ignored.
         for (int index = 0; index < size; index++) {
            Object candidate = locations.get(index);
            if (((LocationEntry2) candidate).location.id == recording.fileLocationId) {
               match = candidate;
               break;
            }
         }

         LocationEntry2 locationEntry = (LocationEntry2) match;
         if (locationEntry != null) {
            location = recordingLibraryViewModel.formatLocation(locationEntry);
         }
      } catch (Exception e) {
         // A failure in the location lookup is only logged, so the metadata read below still runs.
         Log.w("SmartRecorder", "Failed to resolve recording location", e);
      }

      try {
         WavRecording file = recordingLibraryViewModel.resolver.openRecording(recording);
         // A null file means the resolver could not open it, so the view model's openRecording is
         // called before the location-only fallback.
         if (file == null) {
            recordingLibraryViewModel.openRecording(recording);
            return new LocationDetailsState(location);
         }

         Object details;
         try {
            WavFileReader reader = new WavFileReader();
            // The stream wraps the file's descriptor and is closed before the file, on both the
            // success and the failure paths.
            ParcelFileDescriptor.AutoCloseInputStream stream = new ParcelFileDescriptor.AutoCloseInputStream(file.openDescriptor());
            try {
               FileChannel channel = stream.getChannel();
               channel.getClass();
               reader.parse(channel);
            } catch (Throwable error) {
               // Close the stream while keeping the parse failure as the primary cause
               AutoCloseableKt.closeFinally(stream, error);
               throw error;
            }

            stream.close();
            AudioFormatInfo format = reader.format;
            // A null format after parsing means the header gave no format data, so only the
            // location is reported.
            if (format == null) {
               details = new LocationDetailsState(location);
            } else {
               details = new TechnicalDetailsState(new RecordingTechnicalDetails(format.sampleRate, format.channelCount, format.bitsPerSample, format.byteRate, location));
            }
         } catch (Throwable error) {
            AutoCloseableKt.closeFinally(file, error);
            throw error;
         }

         file.close();
         return details;
      } catch (Exception e) {
         // Exceptions from opening or parsing are logged here; Errors rethrown above still
         // propagate, since only Exception is caught.
         Log.w("SmartRecorder", "Failed to read recording WAV metadata", e);
      }

      // After a read failure, openRecording is called only if the resolver reports that the
      // recording cannot be opened.
      if (!recordingLibraryViewModel.resolver.canOpenRecording(recording)) {
         recordingLibraryViewModel.openRecording(recording);
      }

      return new LocationDetailsState(location);
   }
}
