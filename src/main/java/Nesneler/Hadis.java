package Nesneler;

/**
 * The hadith shown on the Hadisler tab.
 */
public class Hadis
{
	/**
	 * Static, so every reader sees the last value set. It is null until the first set.
	 */
	private static String hadis;

	public static String getHadis() { return hadis; }
	public static void setHadis(String hadis) { Hadis.hadis = hadis; }
}
