/*
 * One propagation link of a system, holding its single connection.
 */
package galmedex;

public class HiPSLine {

	HiPSConnection connection;

	public HiPSConnection getConnection() {
		return connection;
	}

}
