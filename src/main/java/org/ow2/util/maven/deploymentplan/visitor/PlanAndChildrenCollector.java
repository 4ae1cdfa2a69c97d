/*
 * Collects, while walking a Maven dependency tree, each node whose artifact type is
 * deployment-plan and each direct child of such a node, in visit order; read the result with
 * getNodes after the walk.
 */
package org.ow2.util.maven.deploymentplan.visitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.maven.artifact.Artifact;
import org.apache.maven.shared.dependency.tree.DependencyNode;
import org.apache.maven.shared.dependency.tree.traversal.DependencyNodeVisitor;

public class PlanAndChildrenCollector implements DependencyNodeVisitor {
	
	private final List<DependencyNode> nodes = new ArrayList<DependencyNode>();
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean visit(final DependencyNode node) {
		// The root has no parent, so only its own type is tested.
		if(node.getParent() != null){
			final DependencyNode parent = node.getParent();
			if(isDeploymentPlan(parent.getArtifact())){
				// Returning here keeps a plan nested under a plan from being added twice.
				nodes.add(node);
				return true;
			}
		}
		if(isDeploymentPlan(node.getArtifact())){
			nodes.add(node);
			return true;
		}
		return true;
	}

	/**
	 * Is the given artifact a deployment-plan?
	 * @param artifact the artifact
	 * @return true or false
	 */
	private boolean isDeploymentPlan(Artifact artifact) {
		return "deployment-plan".equals(artifact.getType());
	}	

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean endVisit(final DependencyNode node) {
		return true;
	}
	
	/**
	 * @return the detected nodes
	 */
	public List<DependencyNode> getNodes(){
		return Collections.unmodifiableList(nodes);
	}
}
