/*
 * Checks that PlanAndChildrenCollector, walking a small Maven dependency tree, records each
 * deployment-plan node and every node beneath it in depth-first order, leaving out jar nodes that
 * lie outside any plan.
 */
package org.ow2.util.maven.deploymentplan.visitor;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.apache.maven.artifact.DefaultArtifact;
import org.apache.maven.artifact.handler.DefaultArtifactHandler;
import org.apache.maven.artifact.versioning.VersionRange;
import org.apache.maven.shared.dependency.tree.DependencyNode;
import org.junit.Test;

public class PlanAndChildrenCollectorTest {

	/**
	 * Builds a compile-scope artifact node in group "g" at version "1" and adds it to the parent
	 * when one is given.
	 */
	private static DependencyNode node(String id, String type, DependencyNode parent) {
		DependencyNode node = new DependencyNode(new DefaultArtifact("g", id, VersionRange.createFromVersion("1"),
				"compile", type, null, new DefaultArtifactHandler(type)));
		if (parent != null) {
			parent.addChild(node);
		}
		return node;
	}

	@Test
	public void collectsPlansAndTheirChildrenInVisitOrder() {
		DependencyNode root = node("root", "jar", null);
		DependencyNode plan = node("plan", "deployment-plan", root);
		DependencyNode child = node("child", "jar", plan);
		DependencyNode innerPlan = node("inner-plan", "deployment-plan", plan);
		DependencyNode innerChild = node("inner-child", "jar", innerPlan);
		// otherPlan sits under the jar "lib", and the expected list has otherPlan but not lib.
		DependencyNode otherPlan = node("other-plan", "deployment-plan", node("lib", "jar", root));
		PlanAndChildrenCollector collector = new PlanAndChildrenCollector();
		// The list is taken before the visit and compared after it, so getNodes must return the
		// live list the collector fills.
		List<DependencyNode> nodes = collector.getNodes();
		root.accept(collector);
		assertEquals(Arrays.asList(plan, child, innerPlan, innerChild, otherPlan), nodes);
	}
}
