package uk.ac.albetec.cophit;

import at.ac.univie.iss.apm.PerformanceModel;
import at.ac.univie.iss.descriptors.qos.PerformanceDescriptor;
import at.ac.univie.iss.descriptors.qos.PerformanceDescriptorImpl;
import at.ac.univie.iss.descriptors.qos.RequestDescriptor;
import at.ac.univie.iss.descriptors.qos.RequestDescriptorImpl;

/**
 * Performance model for the COPHIT application.
 */
public class COPHITPerformanceModel implements PerformanceModel {
	
	// fix value for max improved speedup
	private final double speedup_peak = 16d;
	
	// base execution time per mesh node and iteration in the parallel part
	private final double base_time_node_it_parallel = 0.000712;
	
	// serial execution time per mesh node
	private final double base_time_node_serial = 0.02;
	
	// fix startup-time of application per job
	private final double base_time_serial = 120d;
	
	// relative error margin added on top of the estimated runtime
	private final double error_margin = 0.3;
	
	private final int ppn = 1;		// processes per machine node
	
	
	/**
	 * Parsing number of nodes out of provided machine descriptor.
	 * @param machineDescriptor
	 * @return number of nodes
	 */
	private int getNumOfNodes(String machineDescriptor){
		// Takes the text between the first opening tag and the next "</", trimmed. A non-integer
		// value throws NumberFormatException.
		int start = machineDescriptor.indexOf("<number-of-nodes>");
		String numOfNodesStr = machineDescriptor.substring(start + "<number-of-nodes>".length());
		numOfNodesStr = numOfNodesStr.substring(0, numOfNodesStr.indexOf("</"));
		return Integer.parseInt(numOfNodesStr.trim());
	}
	
	/**
	 * Estimates the runtime for a request on the given machine.
	 * @param requestDescriptorXml request descriptor
	 * @param machineDescriptorXml machine descriptor
	 * @return performance descriptor (plain text)
	 */
	public String getPerformanceEstimate(String requestDescriptorXml,
			String machineDescriptorXml) {
		
		// parsing out usefull parameters and calculating performance:
		
		// calculating speedup
		int numOfNodes = getNumOfNodes(machineDescriptorXml)*ppn;
		// Speedup rises with the node count, peaks at 16 nodes (about 8.26) and falls again. With
		// 4 nodes: 4*(1-4/32)/(1-1/32) = 3.5/0.96875 ≈ 3.61. One node gives exactly 1.
		double speedup = (numOfNodes * (1 - numOfNodes / (2 * speedup_peak)))
			/ (1d - 1d/(2 * speedup_peak));
		
		// Above 31 nodes, and at zero nodes, the formula drops below 1, so it is floored at 1.
		if (speedup < 1)
			speedup = 1;
		
		RequestDescriptor descriptor = new RequestDescriptorImpl(requestDescriptorXml);
		double mesh_nodes = Integer.parseInt(descriptor.getPerformanceParameter("Mesh nodes"));
		double iterations = Integer.parseInt(descriptor.getPerformanceParameter("Iterations"));
		// Only the iteration part is divided by the speedup. With 13041 mesh nodes, 25 iterations
		// and 4 nodes: (232.13/3.61 + 260.82 + 120) * 1.3 ≈ 578.6.
		double runtime = (base_time_node_it_parallel*mesh_nodes*iterations/speedup 
				+ base_time_node_serial*mesh_nodes + base_time_serial)*(1 + error_margin);
		
		PerformanceDescriptor performanceDescriptor = new PerformanceDescriptorImpl();
		performanceDescriptor.setRuntime(runtime);
		
		return performanceDescriptor.toString();
	}
	
	
	/**
	 * Test
	 * @param args
	 */
	public static final void main(String[] args){
		PerformanceModel model = new COPHITPerformanceModel();
		RequestDescriptor descriptor = new RequestDescriptorImpl();
		descriptor.setPerformanceParameter("Mesh nodes", "13041");
		descriptor.setPerformanceParameter("Iterations", "25");
		
		String machineDescriptor = "<machine-descriptor><number-of-nodes>4</number-of-nodes></machine-descriptor>";
		
		System.out.println("Performance model test ...");
		String result = model.getPerformanceEstimate(descriptor.toString(), machineDescriptor);
		System.out.println("Return:\n" + result);
	}
}
