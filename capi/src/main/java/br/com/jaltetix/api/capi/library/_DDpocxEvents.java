/*
 * Declares the COM event interface whose callbacks report transport activity, from power-up and
 * readiness through document reads, images, exceptions and connection changes. A handler subclass
 * overrides the callbacks it needs; each callback left as it is throws
 * UnsupportedOperationException when reached. The dispatch ids tie each method to an event of the
 * COM interface, so the binding rests on those numbers, not on the method names.
 */
package br.com.jaltetix.api.capi.library;

import com4j.DISPID;
import com4j.Holder;
import com4j.IID;

/**
 * com4j uses this interface id to identify which event interface the class implements.
 */
@IID("{89ED29D2-7FCD-11CE-9A39-0020AF7653A9}")
public abstract class _DDpocxEvents
{
    /**
     * Dispatch ids run from 1 to 35 in this class; changing one routes that event to a different
     * method.
     */
    @DISPID(1)
    public void readying()
    {
        throw new UnsupportedOperationException();
    }
    
    @DISPID(2)
    public void readyToProcess()
    {
        throw new UnsupportedOperationException();
    }
    
    @DISPID(3)
    public void idle()
    {
        throw new UnsupportedOperationException();
    }
    
    @DISPID(4)
    public void blackBandEvent()
    {
        throw new UnsupportedOperationException();
    }
    
    @DISPID(5)
    public void hopperEmpty()
    {
        throw new UnsupportedOperationException();
    }
    
    @DISPID(6)
    public void machineDead()
    {
        throw new UnsupportedOperationException();
    }
    
    @DISPID(7)
    public void flowStopped()
    {
        throw new UnsupportedOperationException();
    }
    
    @DISPID(8)
    public void docRejected()
    {
        throw new UnsupportedOperationException();
    }
    
    @DISPID(9)
    public void docReadComplete()
    {
        throw new UnsupportedOperationException();
    }
    
    @DISPID(10)
    public void exceptionInProgress()
    {
        throw new UnsupportedOperationException();
    }
    
    @DISPID(11)
    public void exceptionComplete()
    {
        throw new UnsupportedOperationException();
    }
    
    @DISPID(12)
    public void recoveryComplete()
    {
        throw new UnsupportedOperationException();
    }
    
    @DISPID(13)
    public void stackerButtonPressed()
    {
        throw new UnsupportedOperationException();
    }
    
    @DISPID(14)
    public void warning()
    {
        throw new UnsupportedOperationException();
    }
    
    @DISPID(15)
    public void mtrEntered()
    {
        throw new UnsupportedOperationException();
    }
    
    @DISPID(16)
    public void mtrExited()
    {
        throw new UnsupportedOperationException();
    }
    
    @DISPID(17)
    public void mFilmSlewComplete()
    {
        throw new UnsupportedOperationException();
    }
    
    @DISPID(18)
    public void mtrResponse()
    {
        throw new UnsupportedOperationException();
    }
    
    /**
     * Like most callbacks here, this one takes no arguments, so the call itself is the only
     * information it delivers.
     */
    @DISPID(19)
    public void docComplete()
    {
        throw new UnsupportedOperationException();
    }
    
    @DISPID(20)
    public void mFilmGetFilmLengthComplete()
    {
        throw new UnsupportedOperationException();
    }
    
    @DISPID(21)
    public void poweringUp()
    {
        throw new UnsupportedOperationException();
    }
    
    @DISPID(22)
    public void poweredUp()
    {
        throw new UnsupportedOperationException();
    }
    
    @DISPID(23)
    public void poweredDown()
    {
        throw new UnsupportedOperationException();
    }
    
    @DISPID(24)
    public void cliCaptured()
    {
        throw new UnsupportedOperationException();
    }
    
    @DISPID(25)
    public void repassVerify()
    {
        throw new UnsupportedOperationException();
    }
    
    @DISPID(26)
    public void mFilmSkip()
    {
        throw new UnsupportedOperationException();
    }
    
    @DISPID(27)
    public void makeReadyToFlowComplete()
    {
        throw new UnsupportedOperationException();
    }
    
    @DISPID(28)
    public void docImageComplete()
    {
        throw new UnsupportedOperationException();
    }
    
    @DISPID(29)
    public void docImageSnippetComplete()
    {
        throw new UnsupportedOperationException();
    }
    
    @DISPID(30)
    public void connected()
    {
        throw new UnsupportedOperationException();
    }
    
    @DISPID(31)
    public void disconnected()
    {
        throw new UnsupportedOperationException();
    }
    
    /**
     * The Holder wraps a by-reference string from the COM side; its value field gives the
     * logicalToPhysicalPocket text passed with the event.
     */
    @DISPID(32)
    public void pocketChange
    (
        Holder<String>  logicalToPhysicalPocket
    )
    {
        throw new UnsupportedOperationException();
    }
    
    /**
     * Delivers three strings, each in its own Holder: the state, method and message reported with
     * the exception.
     */
    @DISPID(33)
    public void stateException
    (
        Holder<String>  sState,
        Holder<String>  sMethod,
        Holder<String>  sMessage
    )
    {
        throw new UnsupportedOperationException();
    }
    
    /**
     * This callback has its own id, 34, apart from mtrResponse at 18, so overriding one does not
     * cover the other.
     */
    @DISPID(34)
    public void mtrResponseBinary()
    {
        throw new UnsupportedOperationException();
    }
    
    /**
     * Carries the last dispatch id, 35; a handler that does not override it gets an
     * UnsupportedOperationException if this event reaches it.
     */
    @DISPID(35)
    public void nvmReadComplete()
    {
        throw new UnsupportedOperationException();
    }
}
