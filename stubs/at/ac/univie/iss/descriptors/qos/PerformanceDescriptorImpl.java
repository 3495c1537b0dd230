package at.ac.univie.iss.descriptors.qos;

/** Stand-in for the framework's performance descriptor: plain text. */
public class PerformanceDescriptorImpl implements PerformanceDescriptor {
	private double runtime;

	public void setRuntime(double runtime) {
		this.runtime = runtime;
	}

	public String toString() {
		return "Runtime: " + runtime + " s";
	}
}
