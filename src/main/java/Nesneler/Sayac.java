package Nesneler;

/**
 * The working count of the open entry and its key in the "sayac" preferences, shared by
 * SalavatGoster and SalavatResim.
 */
public class Sayac
{
	/**
	 * Static, so both screens read and write the same count and key.
	 */
	private static int sayac;
	private static String isim;

	public static int getSayac() { return sayac; }
	public static void setSayac(int sayac) { Sayac.sayac = sayac; }

	public static String getIsim() { return isim; }
	public static void setIsim(String isim) { Sayac.isim = isim; }
}
