package unnamed;

/**
 * The "rate us" button of the rating dialog: opens the store page and closes the dialog.
 */
public interface RateAppHandler {
    void rateApp(RatingDialog ratingDialog);
}
