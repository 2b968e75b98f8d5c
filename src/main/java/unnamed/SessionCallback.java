package unnamed;

/** Receives one text value (the design editor: the content of an asset JSON file it asked for). */
public interface SessionCallback {
    void setSessionValue(String value);
}
