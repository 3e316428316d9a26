/*
 * Forwards the task query results to TaskListScene: it first unregisters itself from the scene,
 * then passes all nine parallel arrays to loadTasks, which blocks until the scroll view is ready.
 */
package unnamed;

class TaskLoadAdapter implements TaskListScene.TaskLoadCallback{
	final TaskListScene owner;
	TaskLoadAdapter(TaskListScene scene) {
		owner = scene;
	} 
	@Override
	public void onTasksLoaded(final int[] indexs, final String[] descriptions,
			final int[] progress, final String[][] rewardDescriptions,
			final boolean[] claimableFlags, final int[][] rewardTypes,
			final int[][] rewardValues, final String[][] rewardTexts,
			final boolean[][] rewardWarnings) {
		owner.setCallback(null);
		owner.loadTasks(indexs, descriptions,progress, rewardDescriptions,claimableFlags, rewardTypes,rewardValues, rewardTexts,rewardWarnings);
	}
}
