package renrilio.relaxer.vxml20;

/*
 * Interface definition of relaxer node
 */
public interface IRNode {
	/*
	 * Set parent rnode of this rnode
	 */
	public void rSetParentRNode(IRNode parent);
	/*
	 * Get parent rnode of this rnode
	 */
	public IRNode rGetParentRNode();
	/*
	 * Get rnodes held in this rnode
	 */
	public IRNode[] rGetRNodes();
}
