package unnamed;

/** The steps of the rating prompt: whether the user likes the app, then the request to rate it. */
public enum RatingStep {
    Experience,
    Rating
}
