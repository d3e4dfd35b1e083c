/*
 * Contract for producing a Track from a sample request at a given long time.
 */
package unnamed;

public interface TimeBasedSource
{
    Track sample(final SampleRequest request, final long time);
}
