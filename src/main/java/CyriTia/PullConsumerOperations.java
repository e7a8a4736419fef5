/*
 * Joins NotifyPublish offer_change with the CosEventComm pull consumer operations.
 */
package CyriTia;

public interface PullConsumerOperations extends NotifyPublishOperations, CosEventComm.PullConsumerOperations
{
	// inherits 
}
