package ir.altero.azhir;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
