package at.ac.univie.iss.descriptors.qos;

/** Stand-in for the framework's performance descriptor. */
public interface PerformanceDescriptor {
	void setRuntime(double runtime);
}
