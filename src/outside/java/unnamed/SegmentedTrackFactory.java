/*
 * Builds the list of track entries for one group. A single TrackSource is shared by all entries,
 * the group's track id comes from trackIds, and each track index gets one TrackEntry with its own
 * flag.
 */
package unnamed;

public final class SegmentedTrackFactory implements TrackGroupFactory {
    public final TrackFactory factory;
    public final SourceProvider sourceProvider;
    public final boolean enabled;
    public final int[] trackIds;

    public SegmentedTrackFactory(TrackFactory trackFactory, SourceProvider sourceProvider, boolean enabled, int[] trackIds) {
        this.factory = trackFactory;
        this.sourceProvider = sourceProvider;
        this.enabled = enabled;
        this.trackIds = trackIds;
    }

    @Override
    public final FrozenList createGroups(int groupIndex, TrackSet tracks, int[] trackFlags) {
        TrackFactory factory = this.factory;
        factory.getClass();
        SourceProvider sourceProvider = this.sourceProvider;
        TrackSource trackSource = new TrackSource(factory, sourceProvider);
        // groupIndex must be a valid index into trackIds: with trackIds {7, 9} and groupIndex 1,
        // every entry gets id 9.
        int trackId = this.trackIds[groupIndex];
        FrozenListBuilder builder = ProviderArg.builder();
        // trackFlags is read at each track index, so it needs at least tracks.length elements.
        for (int trackIndex = 0; trackIndex < tracks.length; trackIndex++) {
            builder.add(new TrackEntry(groupIndex, tracks, trackIndex, sourceProvider, trackFlags[trackIndex], this.enabled, trackSource, trackId));
        }
        return builder.build();
    }
}
