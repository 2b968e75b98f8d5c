/*
 * Read access to one media track: its samples with their sizes and durations, sample description,
 * sub-sample and dependency data, handler, name and metadata, and close to release it when done.
 */
package unnamed;

import com.coremedia.iso.boxes.SampleDescriptionBox;
import com.coremedia.iso.boxes.SubSampleInformationBox;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

public interface MediaTrack extends Closeable {
    ArrayList getSampleList();

    String getHandler();

    String getName();

    SampleDescriptionBox getSampleDescriptionBox();

    RecordSnapshot getTrackMetaData();

    long[] getSampleDurations();

    SubSampleInformationBox getSubSampleInformation();

    long[] getSampleSizes();

    List getTrackExtensions();

    List getSampleDependencies();
}
