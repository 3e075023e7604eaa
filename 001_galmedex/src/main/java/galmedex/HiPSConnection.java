package galmedex;

/**
 * Both ends are written "<prototype>.<port>", or "<port>" alone for a port of the system itself.
 */
public class HiPSConnection {

	// the port the line leads to
	String hipsPort;
	// the port the line comes from
	String hipsPortExpression;

	public String getHipsPort() {
		return hipsPort;
	}

	public String getHipsPortExpression() {
		return hipsPortExpression;
	}

}
