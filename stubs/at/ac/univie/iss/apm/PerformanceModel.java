package at.ac.univie.iss.apm;

/** Stand-in for the framework's performance model interface. */
public interface PerformanceModel {
	String getPerformanceEstimate(String requestDescriptorXml, String machineDescriptorXml);
}
