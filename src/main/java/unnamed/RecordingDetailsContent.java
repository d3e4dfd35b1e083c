/*
 * Composable body that lays out a padded vertical column of label/value rows describing a
 * recording. The rows cover file name, location, creation time, duration, size, container and
 * encoding, followed by content that depends on the header state. The Composer controls the flow:
 * it skips the body when nothing requires recomposition. Otherwise it opens a reusable layout
 * node, sets the node's measure policy, local map, key hash and modifier, emits the rows as
 * children and closes the node.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;
import android.text.format.Formatter;

import com.telrodor.recorder.R;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;

import kotlin.Unit;

public final class RecordingDetailsContent implements Function2 {
    /**
     * Values captured for the body. The header state decides which extra rows or captions follow
     * the fixed rows.
     */
    public final Recording $recording;
    public final TextStyle $rowModifier;
    public final String $location;
    public final Context $context;
    public final LocationInfo $headerState;

    public RecordingDetailsContent(Recording recording, TextStyle modifier, String str, Context context, LocationInfo recordingHeaderState) {
        this.$recording = recording;
        this.$rowModifier = modifier;
        this.$location = str;
        this.$context = context;
        this.$headerState = recordingHeaderState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The low two bits of changed decide whether this body must run. When it need not run,
        // skipToGroupEnd keeps the previously emitted output.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Pads the column by 16 on every side, starting from the empty modifier.
            LayoutModifier padded = PaddingModifiers.padding(EmptyLayoutModifier.INSTANCE, 16.0F);
            ColumnMeasurePolicy measurePolicy = ColumnPolicies.measurePolicy(Arrangements.DEFAULT_VERTICAL, Alignments.DEFAULT_HORIZONTAL, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            LayoutModifier materialized = ModifierMaterializer.materialize(composer, padded);
            composer.startReusableNode();
            // While inserting, a new layout node is created. Otherwise the node already at this
            // position is reused.
            if (composer.inserting) {
                composer.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            // The node's properties are set after it is created or reused and before any child row
            // is emitted. The key hash is synced right after it is set.
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
            NodeUpdater.set(NodeSetters.SET_LOCAL_MAP, composer, localMap);
            NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, Integer.valueOf(keyHash));
            NodeUpdater.syncKeyHash(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            final Recording recording = this.$recording;
            final TextStyle rowModifier = this.$rowModifier;
            RecordingDetailsComposables.LabelValueRow(StringResources.stringResource(R.string.recording_details_file, composer), recording.fileName, rowModifier, composer, 0);
            RecordingDetailsComposables.LabelValueRow(StringResources.stringResource(R.string.recording_details_location, composer), this.$location, rowModifier, composer, 0);
            // DateFormat style 2 is MEDIUM for the date and 3 is SHORT for the time. created is
            // read as epoch milliseconds.
            RecordingDetailsComposables.LabelValueRow(StringResources.stringResource(R.string.recording_details_created, composer), DateFormat.getDateTimeInstance(2, 3).format(new Date(recording.created)), rowModifier, composer, 0);
            // formatElapsedTime takes seconds, so length must be in seconds; for example, 75 is
            // shown as 01:15.
            RecordingDetailsComposables.LabelValueRow(StringResources.stringResource(R.string.recording_details_duration, composer), DateUtils.formatElapsedTime(recording.length), rowModifier, composer, 0);
            // Shows the size twice: a short human-readable form and the exact byte count with
            // grouping. For example, 1234567 gives a compact size and 1,234,567 in an English
            // locale.
            RecordingDetailsComposables.LabelValueRow(StringResources.stringResource(R.string.recording_details_size, composer), StringResources.formattedStringResource(R.string.recording_details_size_value, new Object[] { Formatter.formatFileSize(this.$context, recording.fileSize), NumberFormat.getIntegerInstance().format(recording.fileSize) }, composer), rowModifier, composer, 0);
            // The container and encoding rows show fixed WAV and PCM strings, whatever the
            // recording holds.
            RecordingDetailsComposables.LabelValueRow(StringResources.stringResource(R.string.recording_details_container, composer), StringResources.stringResource(R.string.recording_details_wav, composer), rowModifier, composer, 0);
            RecordingDetailsComposables.LabelValueRow(StringResources.stringResource(R.string.recording_details_encoding, composer), StringResources.stringResource(R.string.recording_details_pcm, composer), rowModifier, composer, 0);
            LocationInfo headerState = this.$headerState;
            if (headerState instanceof TechnicalDetailsState) {
                // Each header branch opens a replace group with its own key, so the composer can
                // tell the branches apart when the state changes. Each group is closed with
                // end(false).
                composer.startReplaceGroup(-1019803670);
                String sampleRateLabel = StringResources.stringResource(R.string.recording_details_sample_rate, composer);
                RecordingTechnicalDetails header = ((TechnicalDetailsState) headerState).place;
                NumberFormat rateFormat = NumberFormat.getNumberInstance();
                rateFormat.setMaximumFractionDigits(1);
                // Shows the sample rate in kHz with at most one fraction digit; for example, 44100
                // becomes 44.1.
                RecordingDetailsComposables.LabelValueRow(sampleRateLabel, StringResources.formattedStringResource(R.string.recording_details_khz, new Object[] { rateFormat.format(header.sampleRate / 1000.0) }, composer), rowModifier, composer, 0);
                String channelsLabel = StringResources.stringResource(R.string.recording_details_channels, composer);
                final int channels = header.channels;
                String channelsText;
                // A count of 1 gives the mono string, 2 gives stereo, and any other count uses the
                // plural resource with the count as its argument. Each choice sits in its own
                // nested replace group.
                if (channels != 1) {
                    if (channels != 2) {
                        composer.startReplaceGroup(280390009);
                        channelsText = StringResources.pluralStringResource(R.plurals.recording_details_channel_count, channels, new Object[] { channels }, composer);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(280388208);
                        channelsText = StringResources.stringResource(R.string.rec_params_stereo, composer);
                        composer.end(false);
                    }
                } else {
                    composer.startReplaceGroup(280386606);
                    channelsText = StringResources.stringResource(R.string.rec_params_mono, composer);
                    composer.end(false);
                }
                RecordingDetailsComposables.LabelValueRow(channelsLabel, channelsText, rowModifier, composer, 0);
                RecordingDetailsComposables.LabelValueRow(StringResources.stringResource(R.string.recording_details_bit_depth, composer), StringResources.formattedStringResource(R.string.recording_details_bits, new Object[] { header.bitsPerSample }, composer), rowModifier, composer, 0);
                String bitrateLabel = StringResources.stringResource(R.string.recording_details_bitrate, composer);
                NumberFormat bitrateFormat = NumberFormat.getNumberInstance();
                bitrateFormat.setMaximumFractionDigits(1);
                // Converts bytes per second to kilobits per second; for example, 176400 becomes
                // 1411.2.
                RecordingDetailsComposables.LabelValueRow(bitrateLabel, StringResources.formattedStringResource(R.string.recording_details_kbps, new Object[] { bitrateFormat.format(header.byteRate * 8 / 1000.0) }, composer), rowModifier, composer, 0);
                composer.end(false);
            } else if (Objects2.areEqual(headerState, LocationUnknown.INSTANCE)) {
                composer.startReplaceGroup(659882821);
                RecordingDetailsComposables.CaptionText(StringResources.stringResource(R.string.recording_details_reading_header, composer), rowModifier, composer, 0);
                composer.end(false);
            } else {
                // For a state that matches none of the three cases, the empty group is still
                // opened and closed before Unreachable.fail is called.
                if (!(headerState instanceof LocationDetailsState)) {
                    composer.startReplaceGroup(659837956);
                    composer.end(false);
                    Unreachable.fail();
                    return null;
                }
                // The location details state shows the header-unavailable caption.
                composer.startReplaceGroup(659890793);
                RecordingDetailsComposables.CaptionText(StringResources.stringResource(R.string.recording_details_header_unavailable, composer), rowModifier, composer, 0);
                composer.end(false);
            }
            // Closes the reusable node opened before the rows.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
