package nc.gaming.animals;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
