/*
 * Six request states; declaration order fixes each constant's ordinal() value.
 */
package unnamed;

public enum RequestStatus
{
	PENDING, 
	RUNNING, 
	WAITING_FOR_SIZE, 
	COMPLETE, 
	FAILED, 
	CLEARED;

}
