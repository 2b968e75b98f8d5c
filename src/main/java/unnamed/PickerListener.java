package unnamed;

/**
 * What the gallery picker offers the parts working for it (a FileChooseInterceptor, the album
 * list, the slide preparation): show or hide the album list, show a progress message, and go on
 * with the prepared slides.
 */
public interface PickerListener {
    void toggleAlbumList(boolean isShow);

    void showProgressWithMessage(int strResID);

    void prepareImageSequence();
}
