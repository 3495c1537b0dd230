/*
 * Exercises the COPHIT performance model through one helper that fixes a mesh of 13041 nodes and
 * 25 iterations, changes only the machine's node count, and reads the runtime number back from the
 * estimate string.
 */
package uk.ac.albetec.cophit;

import static org.junit.Assert.assertEquals;

import at.ac.univie.iss.apm.PerformanceModel;
import at.ac.univie.iss.descriptors.qos.RequestDescriptor;
import at.ac.univie.iss.descriptors.qos.RequestDescriptorImpl;
import org.junit.Test;

public class COPHITPerformanceModelTest {

	private double estimate(String nodes) {
		PerformanceModel model = new COPHITPerformanceModel();
		RequestDescriptor descriptor = new RequestDescriptorImpl();
		descriptor.setPerformanceParameter("Mesh nodes", "13041");
		descriptor.setPerformanceParameter("Iterations", "25");
		String result = model.getPerformanceEstimate(descriptor.toString(),
				"<machine-descriptor><number-of-nodes>" + nodes + "</number-of-nodes></machine-descriptor>");
		// Takes the second space-separated token, so the estimate must carry its number right
		// after the first space.
		return Double.parseDouble(result.split(" ")[1]);
	}

	@Test
	public void estimatesRuntime() {
		assertEquals(578.6, estimate("4"), 0.1);
	}

	/**
	 * With the numbers shown, the expected value at 40 nodes is (232.1298 + 260.82 + 120) × 1.3 =
	 * 796.83474.
	 */
	@Test
	public void speedupFlooredAtOne() {
		// only the iteration part stops being divided
		assertEquals((0.000712 * 13041 * 25 + 0.02 * 13041 + 120) * 1.3, estimate("40"), 1e-6);
	}

	@Test(expected = NumberFormatException.class)
	public void nonIntegerNodeCountThrows() {
		estimate("4.5");
	}
}
