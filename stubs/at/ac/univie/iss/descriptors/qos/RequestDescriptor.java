package at.ac.univie.iss.descriptors.qos;

/** Stand-in for the framework's request descriptor. */
public interface RequestDescriptor {
	void setPerformanceParameter(String name, String value);
	String getPerformanceParameter(String name);
}
