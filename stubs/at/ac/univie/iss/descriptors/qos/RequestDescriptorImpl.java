package at.ac.univie.iss.descriptors.qos;

import java.io.*;
import java.util.Properties;

/** Stand-in for the framework's request descriptor: parameters as XML. */
public class RequestDescriptorImpl implements RequestDescriptor {
	private final Properties params = new Properties();

	public RequestDescriptorImpl() {}

	public RequestDescriptorImpl(String xml) {
		try {
			params.loadFromXML(new ByteArrayInputStream(xml.getBytes("UTF-8")));
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public void setPerformanceParameter(String name, String value) {
		params.setProperty(name, value);
	}

	public String getPerformanceParameter(String name) {
		return params.getProperty(name);
	}

	public String toString() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			params.storeToXML(out, null, "UTF-8");
			return out.toString("UTF-8");
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
