package CyriTia;

/**
 * The PushConsumer interface is inherited by clients that wish to 
 * receive events 
 * in the push model.
 * @see NotifyPublish
 * @see CosEventComm.PushConsumer 
 */
public interface PushConsumer extends PushConsumerOperations, 
              NotifyPublish,CosEventComm.PushConsumer
{
    // inherits
}
