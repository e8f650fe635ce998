/*
 * Declares a com4j binding for a COM dual interface, so Java code can drive a native object
 * through a typed proxy. Each Java method is tied to one native vtable slot by @VTID and to a
 * dispatch id by @DISPID. Most members come in get/put pairs that share a Java name and a DISPID:
 * the getter takes no argument and returns the value, the setter takes pVal and returns void, and
 * they sit on adjacent slots with the getter first. The remaining members are operations with no
 * paired accessor. No Java state or call order is kept here, since every call goes straight to the
 * native object, so correctness depends only on these annotations matching the native type library
 * exactly.
 */
package br.com.jaltetix.api.capi.library;

import com4j.Com4jObject;
import com4j.DISPID;
import com4j.Holder;
import com4j.IID;
import com4j.MarshalAs;
import com4j.NativeType;
import com4j.ReturnValue;
import com4j.VTID;

/**
 * com4j uses this IID when it asks the native object for this interface, for example through
 * queryInterface(IDPCommonAPI.class). Unless it matches the native interface id character for
 * character, no working proxy for this interface can be obtained.
 */
@IID("{89ED29D1-7FCD-11CE-9A39-0020AF7653A9}")
public abstract interface IDPCommonAPI
	extends Com4jObject
{

	/**
	 * Slots 0 to 6 belong to the IUnknown and IDispatch methods that every dual interface
	 * inherits, so the numbering starts at 7. From here to aboutBox the VTIDs rise by exactly one
	 * with no gap and end at 427, so each number names a single native slot.
	 */
	@VTID(7)
	@DISPID(1)
	public abstract boolean iEntryIgnoreDogEarError();

	@VTID(8)
	@DISPID(1)
	public abstract void iEntryIgnoreDogEarError(boolean pVal);

	/**
	 * String accessors carry text across the COM boundary in both directions. The Java side does
	 * no trimming, padding or length check, so any limit on the text is enforced natively, if at
	 * all.
	 */
	@VTID(9)
	@DISPID(2)
	public abstract String pMfilmVerticalAnnotation();

	@VTID(10)
	@DISPID(2)
	public abstract void pMfilmVerticalAnnotation(String pVal);

	/**
	 * A short property is a signed 16-bit value in Java, ranging from -32768 to 32767. If the
	 * native field is unsigned, anything above 32767 reads back as negative: 40000 appears as
	 * 40000 - 65536 = -25536.
	 */
	@VTID(11)
	@DISPID(3)
	public abstract short pImgCarDocType();

	@VTID(12)
	@DISPID(3)
	public abstract void pImgCarDocType(short pVal);

	@VTID(13)
	@DISPID(4)
	public abstract short pStkPocket();

	@VTID(14)
	@DISPID(4)
	public abstract void pStkPocket(short pVal);

	@VTID(15)
	@DISPID(5)
	public abstract String pAppDocData();

	@VTID(16)
	@DISPID(5)
	public abstract void pAppDocData(String pVal);

	@VTID(17)
	@DISPID(6)
	public abstract String tMfilmHorizontalAnnotate();

	@VTID(18)
	@DISPID(6)
	public abstract void tMfilmHorizontalAnnotate(String pVal);

	@VTID(19)
	@DISPID(7)
	public abstract String tMfilmVerticalAnnotation();

	@VTID(20)
	@DISPID(7)
	public abstract void tMfilmVerticalAnnotation(String pVal);

	@VTID(21)
	@DISPID(8)
	public abstract String tImgEOFAnnotation();

	@VTID(22)
	@DISPID(8)
	public abstract void tImgEOFAnnotation(String pVal);

	/**
	 * cDocCompleteStatus and cDocCompleteDevInfo, at DISPID 174, are separate properties with
	 * different Java types (short here, int there), so neither can be assigned to the other
	 * without a cast.
	 */
	@VTID(23)
	@DISPID(9)
	public abstract short cDocCompleteStatus();

	@VTID(24)
	@DISPID(9)
	public abstract void cDocCompleteStatus(short pVal);

	@VTID(25)
	@DISPID(10)
	public abstract boolean iHSEMOutSort();

	@VTID(26)
	@DISPID(10)
	public abstract void iHSEMOutSort(boolean pVal);

	@VTID(27)
	@DISPID(11)
	public abstract String iEndFontSetup();

	@VTID(28)
	@DISPID(11)
	public abstract void iEndFontSetup(String pVal);

	@VTID(29)
	@DISPID(12)
	public abstract String iImgAnnotate();

	@VTID(30)
	@DISPID(12)
	public abstract void iImgAnnotate(String pVal);

	@VTID(31)
	@DISPID(13)
	public abstract String iImgImageDirectory();

	@VTID(32)
	@DISPID(13)
	public abstract void iImgImageDirectory(String pVal);

	@VTID(33)
	@DISPID(14)
	public abstract short iMfilmLampIntensity();

	@VTID(34)
	@DISPID(14)
	public abstract void iMfilmLampIntensity(short pVal);

	@VTID(35)
	@DISPID(15)
	public abstract String iRdrFontLoadPath();

	@VTID(36)
	@DISPID(15)
	public abstract void iRdrFontLoadPath(String pVal);

	@VTID(37)
	@DISPID(16)
	public abstract String iStkSetLogicalPocketsPath();

	@VTID(38)
	@DISPID(16)
	public abstract void iStkSetLogicalPocketsPath(String pVal);

	@VTID(39)
	@DISPID(17)
	public abstract String iXcpSecFdrIdentity();

	@VTID(40)
	@DISPID(17)
	public abstract void iXcpSecFdrIdentity(String pVal);

	@VTID(41)
	@DISPID(18)
	public abstract String pEncData();

	@VTID(42)
	@DISPID(18)
	public abstract void pEncData(String pVal);

	@VTID(43)
	@DISPID(19)
	public abstract String pXcpIdentify();

	@VTID(44)
	@DISPID(19)
	public abstract void pXcpIdentify(String pVal);

	/**
	 * The three rRdrNCantReadCount properties take consecutive DISPIDs 20 to 22. The matching
	 * code-line properties are not in the same order: rRdr2CodeLine and rRdr3CodeLine take 23 and
	 * 24, while rRdr1CodeLine comes later at 27.
	 */
	@VTID(45)
	@DISPID(20)
	public abstract short rRdr1CantReadCount();

	@VTID(46)
	@DISPID(20)
	public abstract void rRdr1CantReadCount(short pVal);

	@VTID(47)
	@DISPID(21)
	public abstract short rRdr2CantReadCount();

	@VTID(48)
	@DISPID(21)
	public abstract void rRdr2CantReadCount(short pVal);

	@VTID(49)
	@DISPID(22)
	public abstract short rRdr3CantReadCount();

	@VTID(50)
	@DISPID(22)
	public abstract void rRdr3CantReadCount(short pVal);

	@VTID(51)
	@DISPID(23)
	public abstract String rRdr2CodeLine();

	@VTID(52)
	@DISPID(23)
	public abstract void rRdr2CodeLine(String pVal);

	@VTID(53)
	@DISPID(24)
	public abstract String rRdr3CodeLine();

	@VTID(54)
	@DISPID(24)
	public abstract void rRdr3CodeLine(String pVal);

	@VTID(55)
	@DISPID(25)
	public abstract short rRdrDocLength();

	@VTID(56)
	@DISPID(25)
	public abstract void rRdrDocLength(short pVal);

	@VTID(57)
	@DISPID(26)
	public abstract boolean iEntryStopOnBlackBand();

	@VTID(58)
	@DISPID(26)
	public abstract void iEntryStopOnBlackBand(boolean pVal);

	/**
	 * rRdr1CodeLine uses DISPID 27 even though it is declared after rRdrDocLength (25) and
	 * iEntryStopOnBlackBand (26). The Java declaration order follows the slots, not any grouping
	 * by name.
	 */
	@VTID(59)
	@DISPID(27)
	public abstract String rRdr1CodeLine();

	@VTID(60)
	@DISPID(27)
	public abstract void rRdr1CodeLine(String pVal);

	@VTID(61)
	@DISPID(28)
	public abstract String pImgFilename();

	@VTID(62)
	@DISPID(28)
	public abstract void pImgFilename(String pVal);

	@VTID(63)
	@DISPID(29)
	public abstract short pStmpFrontPosition();

	@VTID(64)
	@DISPID(29)
	public abstract void pStmpFrontPosition(short pVal);

	@VTID(65)
	@DISPID(30)
	public abstract short pStmpRearPosition();

	@VTID(66)
	@DISPID(30)
	public abstract void pStmpRearPosition(short pVal);

	/**
	 * An int property is signed 32-bit. When bit 31 is set the whole value is negative, so
	 * 0x80000001 reads as -2147483647. Test such values with masks, for example (v & 0x1) != 0,
	 * rather than with greater-than or less-than comparisons.
	 */
	@VTID(67)
	@DISPID(31)
	public abstract int pMfilmOptions();

	@VTID(68)
	@DISPID(31)
	public abstract void pMfilmOptions(int pVal);

	@VTID(69)
	@DISPID(32)
	public abstract int tMfilmOptions();

	@VTID(70)
	@DISPID(32)
	public abstract void tMfilmOptions(int pVal);

	@VTID(71)
	@DISPID(33)
	public abstract int pImgOptions();

	@VTID(72)
	@DISPID(33)
	public abstract void pImgOptions(int pVal);

	@VTID(73)
	@DISPID(34)
	public abstract int pStmpOptions();

	@VTID(74)
	@DISPID(34)
	public abstract void pStmpOptions(int pVal);

	@VTID(75)
	@DISPID(35)
	public abstract String iImgCarSetupFilePath();

	@VTID(76)
	@DISPID(35)
	public abstract void iImgCarSetupFilePath(String pVal);

	/**
	 * For boolean accessors, com4j converts the native truth value to Java true or false on get
	 * and back again on put. Callers never see the raw native number.
	 */
	@VTID(77)
	@DISPID(36)
	public abstract boolean ecManualDropSwitch();

	@VTID(78)
	@DISPID(36)
	public abstract void ecManualDropSwitch(boolean pVal);

	/**
	 * cfgNumPockets has the same short type as pStkPocket, cStkPocket and the numPockets argument
	 * of stkResetPockets, so values can pass between them without a cast.
	 */
	@VTID(79)
	@DISPID(37)
	public abstract short cfgNumPockets();

	@VTID(80)
	@DISPID(37)
	public abstract void cfgNumPockets(short pVal);

	@VTID(81)
	@DISPID(38)
	public abstract int cfgDevicesFitted();

	@VTID(82)
	@DISPID(38)
	public abstract void cfgDevicesFitted(int pVal);

	@VTID(83)
	@DISPID(39)
	public abstract int pEncOptions();

	@VTID(84)
	@DISPID(39)
	public abstract void pEncOptions(int pVal);

	@VTID(85)
	@DISPID(40)
	public abstract boolean pXcpDeleteAllowed();

	@VTID(86)
	@DISPID(40)
	public abstract void pXcpDeleteAllowed(boolean pVal);

	@VTID(87)
	@DISPID(41)
	public abstract short tMfilmLength();

	@VTID(88)
	@DISPID(41)
	public abstract void tMfilmLength(short pVal);

	@VTID(89)
	@DISPID(42)
	public abstract short wAlert();

	@VTID(90)
	@DISPID(42)
	public abstract void wAlert(short pVal);

	@VTID(91)
	@DISPID(43)
	public abstract String wAlertEnglishText();

	@VTID(92)
	@DISPID(43)
	public abstract void wAlertEnglishText(String pVal);

	@VTID(93)
	@DISPID(44)
	public abstract int pAppDocDIN();

	@VTID(94)
	@DISPID(44)
	public abstract void pAppDocDIN(int pVal);

	@VTID(95)
	@DISPID(45)
	public abstract int cAppDocDIN();

	@VTID(96)
	@DISPID(45)
	public abstract void cAppDocDIN(int pVal);

	@VTID(97)
	@DISPID(46)
	public abstract String mtrSendPacket();

	@VTID(98)
	@DISPID(46)
	public abstract void mtrSendPacket(String pVal);

	@VTID(99)
	@DISPID(47)
	public abstract String mtrRcvPacket();

	@VTID(100)
	@DISPID(47)
	public abstract void mtrRcvPacket(String pVal);

	@VTID(101)
	@DISPID(48)
	public abstract short iEncPosition();

	@VTID(102)
	@DISPID(48)
	public abstract void iEncPosition(short pVal);

	@VTID(103)
	@DISPID(49)
	public abstract short recDocCount();

	@VTID(104)
	@DISPID(49)
	public abstract void recDocCount(short pVal);

	@VTID(105)
	@DISPID(50)
	public abstract short recDocIndex();

	@VTID(106)
	@DISPID(50)
	public abstract void recDocIndex(short pVal);

	@VTID(107)
	@DISPID(51)
	public abstract String cAppDocData();

	@VTID(108)
	@DISPID(51)
	public abstract void cAppDocData(String pVal);

	@VTID(109)
	@DISPID(52)
	public abstract String tDspWriteLine1();

	@VTID(110)
	@DISPID(52)
	public abstract void tDspWriteLine1(String pVal);

	@VTID(111)
	@DISPID(53)
	public abstract String tDspWriteLine2();

	@VTID(112)
	@DISPID(53)
	public abstract void tDspWriteLine2(String pVal);

	@VTID(113)
	@DISPID(54)
	public abstract short tMfilmSlewLength();

	@VTID(114)
	@DISPID(54)
	public abstract void tMfilmSlewLength(short pVal);

	/**
	 * cfgNVMBase here and cfgNVMLength at DISPID 79 are plain int properties. Nothing in this
	 * binding relates them to the offset passed to readNVM or writeNVM.
	 */
	@VTID(115)
	@DISPID(55)
	public abstract int cfgNVMBase();

	@VTID(116)
	@DISPID(55)
	public abstract void cfgNVMBase(int pVal);

	@VTID(117)
	@DISPID(56)
	public abstract boolean ucUnreliableContainer();

	@VTID(118)
	@DISPID(56)
	public abstract void ucUnreliableContainer(boolean pVal);

	@VTID(119)
	@DISPID(57)
	public abstract boolean ucEventInProgress();

	@VTID(120)
	@DISPID(57)
	public abstract void ucEventInProgress(boolean pVal);

	@VTID(121)
	@DISPID(58)
	public abstract int iXcpSecFdrOptions();

	@VTID(122)
	@DISPID(58)
	public abstract void iXcpSecFdrOptions(int pVal);

	@VTID(123)
	@DISPID(59)
	public abstract int iXcpHandlerStyle();

	@VTID(124)
	@DISPID(59)
	public abstract void iXcpHandlerStyle(int pVal);

	@VTID(125)
	@DISPID(60)
	public abstract int pEndRearOptions();

	@VTID(126)
	@DISPID(60)
	public abstract void pEndRearOptions(int pVal);

	@VTID(127)
	@DISPID(61)
	public abstract int pEndFrontOptions();

	@VTID(128)
	@DISPID(61)
	public abstract void pEndFrontOptions(int pVal);

	@VTID(129)
	@DISPID(62)
	public abstract short pEndFrontPosition();

	@VTID(130)
	@DISPID(62)
	public abstract void pEndFrontPosition(short pVal);

	@VTID(131)
	@DISPID(63)
	public abstract short pEndRearPosition();

	@VTID(132)
	@DISPID(63)
	public abstract void pEndRearPosition(short pVal);

	@VTID(133)
	@DISPID(64)
	public abstract short pEndFrontFontNumber();

	@VTID(134)
	@DISPID(64)
	public abstract void pEndFrontFontNumber(short pVal);

	@VTID(135)
	@DISPID(65)
	public abstract short pEndRearFontNumber();

	@VTID(136)
	@DISPID(65)
	public abstract void pEndRearFontNumber(short pVal);

	@VTID(137)
	@DISPID(66)
	public abstract short pEndFrontLogoNumber();

	@VTID(138)
	@DISPID(66)
	public abstract void pEndFrontLogoNumber(short pVal);

	@VTID(139)
	@DISPID(67)
	public abstract short pEndRearLogoNumber();

	@VTID(140)
	@DISPID(67)
	public abstract void pEndRearLogoNumber(short pVal);

	@VTID(141)
	@DISPID(68)
	public abstract short pEndFrontLogoPosition();

	@VTID(142)
	@DISPID(68)
	public abstract void pEndFrontLogoPosition(short pVal);

	@VTID(143)
	@DISPID(69)
	public abstract short pEndRearLogoPosition();

	@VTID(144)
	@DISPID(69)
	public abstract void pEndRearLogoPosition(short pVal);

	@VTID(145)
	@DISPID(70)
	public abstract String pEndFrontLine1();

	@VTID(146)
	@DISPID(70)
	public abstract void pEndFrontLine1(String pVal);

	@VTID(147)
	@DISPID(71)
	public abstract String pEndFrontLine2();

	@VTID(148)
	@DISPID(71)
	public abstract void pEndFrontLine2(String pVal);

	@VTID(149)
	@DISPID(72)
	public abstract String pEndFrontLine4();

	@VTID(150)
	@DISPID(72)
	public abstract void pEndFrontLine4(String pVal);

	@VTID(151)
	@DISPID(73)
	public abstract String pEndRearLine1();

	@VTID(152)
	@DISPID(73)
	public abstract void pEndRearLine1(String pVal);

	@VTID(153)
	@DISPID(74)
	public abstract String pEndRearLine2();

	@VTID(154)
	@DISPID(74)
	public abstract void pEndRearLine2(String pVal);

	@VTID(155)
	@DISPID(75)
	public abstract String pEndRearLine3();

	@VTID(156)
	@DISPID(75)
	public abstract void pEndRearLine3(String pVal);

	@VTID(157)
	@DISPID(76)
	public abstract String pEndRearLine4();

	@VTID(158)
	@DISPID(76)
	public abstract void pEndRearLine4(String pVal);

	@VTID(159)
	@DISPID(77)
	public abstract String pEndFrontLine3();

	@VTID(160)
	@DISPID(77)
	public abstract void pEndFrontLine3(String pVal);

	@VTID(161)
	@DISPID(78)
	public abstract int pXcpOptions();

	@VTID(162)
	@DISPID(78)
	public abstract void pXcpOptions(int pVal);

	/**
	 * startState is declared with DISPID 80 on slot 163, ahead of cfgNVMLength, which has DISPID
	 * 79 on slot 165. Slot order does not follow dispatch-id order, so neither number can be
	 * worked out from the other or from a member's position in the file.
	 */
	@VTID(163)
	@DISPID(80)
	public abstract short startState();

	@VTID(164)
	@DISPID(80)
	public abstract void startState(short pVal);

	@VTID(165)
	@DISPID(79)
	public abstract int cfgNVMLength();

	@VTID(166)
	@DISPID(79)
	public abstract void cfgNVMLength(int pVal);

	/**
	 * The DISPIDs jump from 80 to 105 here. The ids 81 to 104 belong to the operations declared
	 * from slot 229 on, such as imageEndOfFile at 81 and writeNVM at 104.
	 */
	@VTID(167)
	@DISPID(105)
	public abstract int epExceptionType();

	@VTID(168)
	@DISPID(105)
	public abstract void epExceptionType(int pVal);

	@VTID(169)
	@DISPID(106)
	public abstract String epExceptionCode();

	@VTID(170)
	@DISPID(106)
	public abstract void epExceptionCode(String pVal);

	@VTID(171)
	@DISPID(107)
	public abstract int iMandatoryDevices();

	@VTID(172)
	@DISPID(107)
	public abstract void iMandatoryDevices(int pVal);

	/**
	 * tMfilmLengthDP1X00Spool is a short like tMfilmLength but has its own DISPID, 108. Reading
	 * one property never returns the other's value through this binding.
	 */
	@VTID(173)
	@DISPID(108)
	public abstract short tMfilmLengthDP1X00Spool();

	@VTID(174)
	@DISPID(108)
	public abstract void tMfilmLengthDP1X00Spool(short pVal);

	@VTID(175)
	@DISPID(109)
	public abstract int rRdrDocStatus();

	@VTID(176)
	@DISPID(109)
	public abstract void rRdrDocStatus(int pVal);

	@VTID(177)
	@DISPID(110)
	public abstract short repassRdr1CantReadCount();

	@VTID(178)
	@DISPID(110)
	public abstract void repassRdr1CantReadCount(short pVal);

	@VTID(179)
	@DISPID(111)
	public abstract short repassRdr2CantReadCount();

	@VTID(180)
	@DISPID(111)
	public abstract void repassRdr2CantReadCount(short pVal);

	@VTID(181)
	@DISPID(112)
	public abstract short repassRdr3CantReadCount();

	@VTID(182)
	@DISPID(112)
	public abstract void repassRdr3CantReadCount(short pVal);

	@VTID(183)
	@DISPID(113)
	public abstract String repassRdr1CodeLine();

	@VTID(184)
	@DISPID(113)
	public abstract void repassRdr1CodeLine(String pVal);

	@VTID(185)
	@DISPID(114)
	public abstract String repassRdr2CodeLine();

	@VTID(186)
	@DISPID(114)
	public abstract void repassRdr2CodeLine(String pVal);

	@VTID(187)
	@DISPID(115)
	public abstract String repassRdr3CodeLine();

	@VTID(188)
	@DISPID(115)
	public abstract void repassRdr3CodeLine(String pVal);

	@VTID(189)
	@DISPID(116)
	public abstract int repassRdrDocStatus();

	@VTID(190)
	@DISPID(116)
	public abstract void repassRdrDocStatus(int pVal);

	@VTID(191)
	@DISPID(117)
	public abstract short repassRdrDocLength();

	@VTID(192)
	@DISPID(117)
	public abstract void repassRdrDocLength(short pVal);

	@VTID(193)
	@DISPID(118)
	public abstract int repassControl();

	@VTID(194)
	@DISPID(118)
	public abstract void repassControl(int pVal);

	@VTID(195)
	@DISPID(119)
	public abstract short startSorterType();

	@VTID(196)
	@DISPID(119)
	public abstract void startSorterType(short pVal);

	@VTID(197)
	@DISPID(120)
	public abstract int epExceptionDevice();

	@VTID(198)
	@DISPID(120)
	public abstract void epExceptionDevice(int pVal);

	/**
	 * A VARIANT return gives callers the Java object that com4j converts the native VARIANT into.
	 * The static type is therefore Object, and callers must check the runtime type before casting,
	 * because the signature fixes no element type.
	 */
	@VTID(199)
	@DISPID(121)
	@ReturnValue(type = NativeType.VARIANT)
	public abstract Object pAppDocDataSA();

	@VTID(200)
	@DISPID(121)
	public abstract void pAppDocDataSA(
	    @MarshalAs(NativeType.VARIANT) Object pVal);

	@VTID(201)
	@DISPID(122)
	@ReturnValue(type = NativeType.VARIANT)
	public abstract Object cAppDocDataSA();

	@VTID(202)
	@DISPID(122)
	public abstract void cAppDocDataSA(
	    @MarshalAs(NativeType.VARIANT) Object pVal);

	@VTID(203)
	@DISPID(123)
	@ReturnValue(type = NativeType.VARIANT)
	public abstract Object iImgAnnotateSA();

	@VTID(204)
	@DISPID(123)
	public abstract void iImgAnnotateSA(
	    @MarshalAs(NativeType.VARIANT) Object pVal);

	/**
	 * The DISPIDs skip from 123 to 128 here. The ids 124 to 127 are the operations at slots 253 to
	 * 256, makeReadyToFlow through displayLine.
	 */
	@VTID(205)
	@DISPID(128)
	public abstract short pStkWaterfallCascade();

	@VTID(206)
	@DISPID(128)
	public abstract void pStkWaterfallCascade(short pVal);

	@VTID(207)
	@DISPID(129)
	public abstract int repassAppDocDIN();

	@VTID(208)
	@DISPID(129)
	public abstract void repassAppDocDIN(int pVal);

	@VTID(209)
	@DISPID(130)
	public abstract int rPktSetsCantCascade1();

	@VTID(210)
	@DISPID(130)
	public abstract void rPktSetsCantCascade1(int pVal);

	@VTID(211)
	@DISPID(131)
	public abstract int rPktSetsNearFull1();

	@VTID(212)
	@DISPID(131)
	public abstract void rPktSetsNearFull1(int pVal);

	@VTID(213)
	@DISPID(132)
	public abstract int iHSEMOptions();

	@VTID(214)
	@DISPID(132)
	public abstract void iHSEMOptions(int pVal);

	@VTID(215)
	@DISPID(133)
	public abstract short cStkPocket();

	@VTID(216)
	@DISPID(133)
	public abstract void cStkPocket(short pVal);

	/**
	 * The MICR analog and digital count properties are short like the per-reader
	 * rRdrNCantReadCount properties. The binding keeps each one on its own DISPID, 134 and 135,
	 * with no link between them.
	 */
	@VTID(217)
	@DISPID(134)
	public abstract short rRdrMICRAnalogCantReadCount();

	@VTID(218)
	@DISPID(134)
	public abstract void rRdrMICRAnalogCantReadCount(short pVal);

	@VTID(219)
	@DISPID(135)
	public abstract short rRdrMICRDigitalCantReadCount();

	@VTID(220)
	@DISPID(135)
	public abstract void rRdrMICRDigitalCantReadCount(short pVal);

	@VTID(221)
	@DISPID(136)
	public abstract int rPktSetsCantCascade2();

	@VTID(222)
	@DISPID(136)
	public abstract void rPktSetsCantCascade2(int pVal);

	@VTID(223)
	@DISPID(137)
	public abstract int rPktSetsNearFull2();

	@VTID(224)
	@DISPID(137)
	public abstract void rPktSetsNearFull2(int pVal);

	@VTID(225)
	@DISPID(138)
	public abstract short wAlertPktsFull();

	@VTID(226)
	@DISPID(138)
	public abstract void wAlertPktsFull(short pVal);

	/**
	 * tGoIdleMode takes DISPID 141 and skips 139 and 140, which belong to readStart and
	 * exceptStart on slots 257 and 258. It is also the last property before the run of operations.
	 */
	@VTID(227)
	@DISPID(141)
	public abstract int tGoIdleMode();

	@VTID(228)
	@DISPID(141)
	public abstract void tGoIdleMode(int pVal);

	/**
	 * From here to slot 258 each member is an operation with its own DISPID and no get/put
	 * partner. Because these calls return void, a native failure can only reach Java as com4j's
	 * ComException.
	 */
	@VTID(229)
	@DISPID(81)
	public abstract void imageEndOfFile();

	@VTID(230)
	@DISPID(82)
	public abstract void docReject();

	@VTID(231)
	@DISPID(83)
	public abstract void resumeFeeding();

	@VTID(232)
	@DISPID(84)
	public abstract void recover();

	@VTID(233)
	@DISPID(85)
	public abstract void docAccept();

	/**
	 * The argument is a short. Java does not narrow an int literal when it is passed as a method
	 * argument, so flowStart(1) will not compile; write flowStart((short) 1) instead.
	 */
	@VTID(234)
	@DISPID(86)
	public abstract void flowStart(short pVal);

	@VTID(235)
	@DISPID(87)
	public abstract void docProcess();

	@VTID(236)
	@DISPID(88)
	public abstract void mFilmSlew();

	@VTID(237)
	@DISPID(89)
	public abstract void mFilmGetLength();

	@VTID(238)
	@DISPID(90)
	public abstract void mFilmHorizontalAnnotate();

	@VTID(239)
	@DISPID(91)
	public abstract void mFilmVerticalAnnotate();

	@VTID(240)
	@DISPID(92)
	public abstract void flowStop();

	@VTID(241)
	@DISPID(93)
	public abstract void mtrEnter();

	@VTID(242)
	@DISPID(94)
	public abstract void mtrExit();

	@VTID(243)
	@DISPID(95)
	public abstract void mtrCommand();

	@VTID(244)
	@DISPID(96)
	public abstract void powerUp();

	@VTID(245)
	@DISPID(97)
	public abstract void powerDown();

	@VTID(246)
	@DISPID(98)
	public abstract void goIdle();

	@VTID(247)
	@DISPID(99)
	public abstract void goReadyToProcess();

	/**
	 * Both parameters are com4j Holders, which means they are in/out. Set holder.value before the
	 * call, then read holder.value again after it returns, because the native side may have
	 * replaced either string.
	 */
	@VTID(248)
	@DISPID(100)
	public abstract void cliCapture(
			Holder<String> cliData,
			Holder<String> sCliResponse);

	/**
	 * pocket is a short, the same type as pStkPocket, cStkPocket and cpStkPocket. A value read
	 * from any of those can be passed straight in without a cast.
	 */
	@VTID(249)
	@DISPID(101)
	public abstract void mergeFeed(
			short pocket);

	/**
	 * The line is passed through a Holder, so the call can return a changed string in pLine.value.
	 * A caller that reuses one Holder for the next line will start from that returned value, not
	 * from the text it set.
	 */
	@VTID(250)
	@DISPID(102)
	public abstract void printLine(
			Holder<String> pLine);

	/**
	 * The int result is the native method's output converted by com4j. The offset is passed
	 * through unchanged, and any rule about its range is applied natively.
	 */
	@VTID(251)
	@DISPID(103)
	public abstract int readNVM(
			int offset);

	/**
	 * offset and data are both int, so swapping them still compiles and reaches the native call.
	 * Only their order distinguishes them, and no Java type check will catch a swap.
	 */
	@VTID(252)
	@DISPID(104)
	public abstract void writeNVM(
			int offset,
			int data);

	/**
	 * makeReadyToFlow and makeReadyToFlowTerminate are separate operations on DISPIDs 124 and 125.
	 * This binding sets no order between them; any pairing rule is enforced natively.
	 */
	@VTID(253)
	@DISPID(124)
	public abstract void makeReadyToFlow();

	@VTID(254)
	@DISPID(125)
	public abstract void makeReadyToFlowTerminate();

	/**
	 * numPockets has the same short type as cfgNumPockets, so the value from cfgNumPockets() can
	 * be passed here directly.
	 */
	@VTID(255)
	@DISPID(126)
	public abstract void stkResetPockets(
			short numPockets);

	@VTID(256)
	@DISPID(127)
	public abstract void displayLine();

	@VTID(257)
	@DISPID(139)
	public abstract void readStart();

	@VTID(258)
	@DISPID(140)
	public abstract void exceptStart();

	/**
	 * The Ptr and Size accessors, like every int here, exchange plain 32-bit numbers. A getter
	 * returns only that number, and Java cannot read memory through it.
	 */
	@VTID(259)
	@DISPID(142)
	public abstract int img1FrontPtr();

	@VTID(260)
	@DISPID(142)
	public abstract void img1FrontPtr(int pVal);

	@VTID(261)
	@DISPID(143)
	public abstract int img1FrontSize();

	@VTID(262)
	@DISPID(143)
	public abstract void img1FrontSize(int pVal);

	@VTID(263)
	@DISPID(144)
	public abstract int img2FrontPtr();

	@VTID(264)
	@DISPID(144)
	public abstract void img2FrontPtr(int pVal);

	@VTID(265)
	@DISPID(145)
	public abstract int img2FrontSize();

	@VTID(266)
	@DISPID(145)
	public abstract void img2FrontSize(int pVal);

	@VTID(267)
	@DISPID(146)
	public abstract int imgSnippetPtr();

	@VTID(268)
	@DISPID(146)
	public abstract void imgSnippetPtr(int pVal);

	@VTID(269)
	@DISPID(147)
	public abstract int imgSnippetSize();

	@VTID(270)
	@DISPID(147)
	public abstract void imgSnippetSize(int pVal);

	@VTID(271)
	@DISPID(148)
	public abstract int img1RearPtr();

	@VTID(272)
	@DISPID(148)
	public abstract void img1RearPtr(int pVal);

	@VTID(273)
	@DISPID(149)
	public abstract int img1RearSize();

	@VTID(274)
	@DISPID(149)
	public abstract void img1RearSize(int pVal);

	@VTID(275)
	@DISPID(150)
	public abstract int img2RearPtr();

	@VTID(276)
	@DISPID(150)
	public abstract void img2RearPtr(int pVal);

	@VTID(277)
	@DISPID(151)
	public abstract int img2RearSize();

	@VTID(278)
	@DISPID(151)
	public abstract void img2RearSize(int pVal);

	/**
	 * rRdrDocId, imgSnippetDocId, imgDocId, cpDocId and ceDocId are all int, so they can be
	 * compared directly with ==. The binding itself does not tie one to another.
	 */
	@VTID(279)
	@DISPID(152)
	public abstract int rRdrDocId();

	@VTID(280)
	@DISPID(152)
	public abstract void rRdrDocId(int pVal);

	@VTID(281)
	@DISPID(153)
	public abstract int imgSnippetDocId();

	@VTID(282)
	@DISPID(153)
	public abstract void imgSnippetDocId(int pVal);

	@VTID(283)
	@DISPID(154)
	public abstract int imgDocId();

	@VTID(284)
	@DISPID(154)
	public abstract void imgDocId(int pVal);

	/**
	 * Each prefix has its own SorterId property on a separate DISPID: 155 to 161 here, and 200 for
	 * eSorterId. Setting one through this binding never changes the others on the Java side.
	 */
	@VTID(285)
	@DISPID(155)
	public abstract int rSorterId();

	@VTID(286)
	@DISPID(155)
	public abstract void rSorterId(int pVal);

	@VTID(287)
	@DISPID(156)
	public abstract int pSorterId();

	@VTID(288)
	@DISPID(156)
	public abstract void pSorterId(int pVal);

	@VTID(289)
	@DISPID(157)
	public abstract int imgSorterId();

	@VTID(290)
	@DISPID(157)
	public abstract void imgSorterId(int pVal);

	@VTID(291)
	@DISPID(158)
	public abstract int cSorterId();

	@VTID(292)
	@DISPID(158)
	public abstract void cSorterId(int pVal);

	@VTID(293)
	@DISPID(159)
	public abstract int epSorterId();

	@VTID(294)
	@DISPID(159)
	public abstract void epSorterId(int pVal);

	@VTID(295)
	@DISPID(160)
	public abstract int ecSorterId();

	@VTID(296)
	@DISPID(160)
	public abstract void ecSorterId(int pVal);

	@VTID(297)
	@DISPID(161)
	public abstract int tSorterId();

	@VTID(298)
	@DISPID(161)
	public abstract void tSorterId(int pVal);

	@VTID(299)
	@DISPID(162)
	public abstract String soundWavFile();

	@VTID(300)
	@DISPID(162)
	public abstract void soundWavFile(String pVal);

	@VTID(301)
	@DISPID(163)
	public abstract short ledState();

	@VTID(302)
	@DISPID(163)
	public abstract void ledState(short pVal);

	/**
	 * capI_Version is an ordinary int property with both get and put. Nothing in the declaration
	 * makes it read-only.
	 */
	@VTID(303)
	@DISPID(164)
	public abstract int capI_Version();

	@VTID(304)
	@DISPID(164)
	public abstract void capI_Version(int pVal);

	/**
	 * playSound and setLED take no arguments, so whatever they act on cannot come from the call
	 * itself.
	 */
	@VTID(305)
	@DISPID(165)
	public abstract void playSound();

	@VTID(306)
	@DISPID(166)
	public abstract void setLED();

	@VTID(307)
	@DISPID(167)
	public abstract boolean pupRemapCharsAbove80Hex();

	@VTID(308)
	@DISPID(167)
	public abstract void pupRemapCharsAbove80Hex(boolean pVal);

	@VTID(309)
	@DISPID(168)
	public abstract short cpStkPocket();

	@VTID(310)
	@DISPID(168)
	public abstract void cpStkPocket(short pVal);

	@VTID(311)
	@DISPID(169)
	public abstract int cpDocId();

	@VTID(312)
	@DISPID(169)
	public abstract void cpDocId(int pVal);

	/**
	 * docChangePocket and docChangeEncode are operations with no parameters and no return value.
	 * Their only inputs and outputs, if any, are on the native object.
	 */
	@VTID(313)
	@DISPID(170)
	public abstract void docChangePocket();

	/**
	 * Like the other VARIANT properties, the skew array reaches Java as Object. Callers must check
	 * its runtime type before indexing it as an array.
	 */
	@VTID(314)
	@DISPID(171)
	@ReturnValue(type = NativeType.VARIANT)
	public abstract Object imgSnippetSkewArray();

	@VTID(315)
	@DISPID(171)
	public abstract void imgSnippetSkewArray(
	    @MarshalAs(NativeType.VARIANT) Object pVal);

	@VTID(316)
	@DISPID(172)
	@ReturnValue(type = NativeType.VARIANT)
	public abstract Object rTrkEntryStatus();

	@VTID(317)
	@DISPID(172)
	public abstract void rTrkEntryStatus(
	    @MarshalAs(NativeType.VARIANT) Object pVal);

	@VTID(318)
	@DISPID(173)
	@ReturnValue(type = NativeType.VARIANT)
	public abstract Object startVersion();

	@VTID(319)
	@DISPID(173)
	public abstract void startVersion(
	    @MarshalAs(NativeType.VARIANT) Object pVal);

	@VTID(320)
	@DISPID(174)
	public abstract int cDocCompleteDevInfo();

	@VTID(321)
	@DISPID(174)
	public abstract void cDocCompleteDevInfo(int pVal);

	@VTID(322)
	@DISPID(175)
	public abstract int tTrackState();

	@VTID(323)
	@DISPID(175)
	public abstract void tTrackState(int pVal);

	@VTID(324)
	@DISPID(176)
	public abstract int tMFilmDP1X00ReelNumber();

	@VTID(325)
	@DISPID(176)
	public abstract void tMFilmDP1X00ReelNumber(int pVal);

	@VTID(326)
	@DISPID(177)
	@ReturnValue(type = NativeType.VARIANT)
	public abstract Object rDoubleDocAdcs();

	@VTID(327)
	@DISPID(177)
	public abstract void rDoubleDocAdcs(
	    @MarshalAs(NativeType.VARIANT) Object pVal);

	/**
	 * iOperatorName and iWorkType are free-text properties. The Java side puts no bounds or
	 * encoding rule on them beyond the conversion com4j does for strings.
	 */
	@VTID(328)
	@DISPID(178)
	public abstract String iOperatorName();

	@VTID(329)
	@DISPID(178)
	public abstract void iOperatorName(String pVal);

	@VTID(330)
	@DISPID(179)
	public abstract String iWorkType();

	@VTID(331)
	@DISPID(179)
	public abstract void iWorkType(String pVal);

	@VTID(332)
	@DISPID(180)
	public abstract int tImgEOFMode();

	@VTID(333)
	@DISPID(180)
	public abstract void tImgEOFMode(int pVal);

	@VTID(334)
	@DISPID(181)
	public abstract String tImgEOFName();

	@VTID(335)
	@DISPID(181)
	public abstract void tImgEOFName(String pVal);

	@VTID(336)
	@DISPID(182)
	public abstract String pAppDocDataXML();

	@VTID(337)
	@DISPID(182)
	public abstract void pAppDocDataXML(String pVal);

	@VTID(338)
	@DISPID(183)
	public abstract short iOutputXML();

	@VTID(339)
	@DISPID(183)
	public abstract void iOutputXML(short pVal);

	/**
	 * pStkPocketCELate is a short like pStkPocket but has its own DISPID, 184, so the two are read
	 * and written independently.
	 */
	@VTID(340)
	@DISPID(184)
	public abstract short pStkPocketCELate();

	@VTID(341)
	@DISPID(184)
	public abstract void pStkPocketCELate(short pVal);

	@VTID(342)
	@DISPID(185)
	public abstract int ceDocId();

	@VTID(343)
	@DISPID(185)
	public abstract void ceDocId(int pVal);

	@VTID(344)
	@DISPID(186)
	public abstract String ceEncData();

	@VTID(345)
	@DISPID(186)
	public abstract void ceEncData(String pVal);

	@VTID(346)
	@DISPID(187)
	public abstract void docChangeEncode();

	/**
	 * The ExtSA accessors, DISPIDs 188 to 190, are VARIANT properties separate from the SA ones at
	 * 121 to 123. Writing one leaves the other unchanged as far as this binding goes.
	 */
	@VTID(347)
	@DISPID(188)
	@ReturnValue(type = NativeType.VARIANT)
	public abstract Object cAppDocDataExtSA();

	@VTID(348)
	@DISPID(188)
	public abstract void cAppDocDataExtSA(
	    @MarshalAs(NativeType.VARIANT) Object pVal);

	@VTID(349)
	@DISPID(189)
	@ReturnValue(type = NativeType.VARIANT)
	public abstract Object pAppDocDataExtSA();

	@VTID(350)
	@DISPID(189)
	public abstract void pAppDocDataExtSA(
	    @MarshalAs(NativeType.VARIANT) Object pVal);

	@VTID(351)
	@DISPID(190)
	@ReturnValue(type = NativeType.VARIANT)
	public abstract Object iImgAnnotateExtSA();

	@VTID(352)
	@DISPID(190)
	public abstract void iImgAnnotateExtSA(
	    @MarshalAs(NativeType.VARIANT) Object pVal);

	/**
	 * An operation, not a property, that takes a VARIANT argument. There is no getter, and com4j
	 * wraps sMessage in a VARIANT in the same way as the VARIANT setters.
	 */
	@VTID(353)
	@DISPID(191)
	public abstract void mtrCommandBinary(
	    @MarshalAs(NativeType.VARIANT) Object sMessage);

	@VTID(354)
	@DISPID(192)
	public abstract String repassEncData();

	@VTID(355)
	@DISPID(192)
	public abstract void repassEncData(String pVal);

	/**
	 * repassEncFlag is an int, while repassEncData beside it is a String. Each keeps its own
	 * DISPID, 193 and 192.
	 */
	@VTID(356)
	@DISPID(193)
	public abstract int repassEncFlag();

	@VTID(357)
	@DISPID(193)
	public abstract void repassEncFlag(int pVal);

	@VTID(358)
	@DISPID(194)
	public abstract int imgFrontColorPtr();

	@VTID(359)
	@DISPID(194)
	public abstract void imgFrontColorPtr(int pVal);

	@VTID(360)
	@DISPID(195)
	public abstract int imgFrontColorSize();

	@VTID(361)
	@DISPID(195)
	public abstract void imgFrontColorSize(int pVal);

	@VTID(362)
	@DISPID(196)
	public abstract int imgRearColorPtr();

	@VTID(363)
	@DISPID(196)
	public abstract void imgRearColorPtr(int pVal);

	@VTID(364)
	@DISPID(197)
	public abstract int imgRearColorSize();

	@VTID(365)
	@DISPID(197)
	public abstract void imgRearColorSize(int pVal);

	@VTID(366)
	@DISPID(198)
	@ReturnValue(type = NativeType.VARIANT)
	public abstract Object mtrDataSA();

	@VTID(367)
	@DISPID(198)
	public abstract void mtrDataSA(
	    @MarshalAs(NativeType.VARIANT) Object pVal);

	@VTID(368)
	@DISPID(199)
	@ReturnValue(type = NativeType.VARIANT)
	public abstract Object zCheetah();

	@VTID(369)
	@DISPID(199)
	public abstract void zCheetah(
	    @MarshalAs(NativeType.VARIANT) Object pVal);

	@VTID(370)
	@DISPID(200)
	public abstract int eSorterId();

	@VTID(371)
	@DISPID(200)
	public abstract void eSorterId(int pVal);

	@VTID(372)
	@DISPID(201)
	public abstract int pupOptions();

	@VTID(373)
	@DISPID(201)
	public abstract void pupOptions(int pVal);

	@VTID(374)
	@DISPID(202)
	public abstract String tSerialNumber0();

	@VTID(375)
	@DISPID(202)
	public abstract void tSerialNumber0(String pVal);

	@VTID(376)
	@DISPID(203)
	public abstract void clearTrack();

	@VTID(377)
	@DISPID(204)
	public abstract int tTrackStatus();

	@VTID(378)
	@DISPID(204)
	public abstract void tTrackStatus(int pVal);

	@VTID(379)
	@DISPID(205)
	public abstract String iImageStoragePath();

	@VTID(380)
	@DISPID(205)
	public abstract void iImageStoragePath(String pVal);

	@VTID(381)
	@DISPID(206)
	public abstract String pupTrkBaseConfigPath();

	@VTID(382)
	@DISPID(206)
	public abstract void pupTrkBaseConfigPath(String pVal);

	@VTID(383)
	@DISPID(207)
	public abstract String pupTrkBaseWritePath();

	@VTID(384)
	@DISPID(207)
	public abstract void pupTrkBaseWritePath(String pVal);

	@VTID(385)
	@DISPID(208)
	public abstract int iEndorserLines();

	@VTID(386)
	@DISPID(208)
	public abstract void iEndorserLines(int pVal);

	/**
	 * The NVM block-index properties are ints on DISPIDs 209, 210 and 212. The data they go with
	 * is exchanged through the VARIANT properties nvmReadEventDataSA and nvmWriteDataSA.
	 */
	@VTID(387)
	@DISPID(209)
	public abstract int nvmReadBlockIndex();

	@VTID(388)
	@DISPID(209)
	public abstract void nvmReadBlockIndex(int pVal);

	@VTID(389)
	@DISPID(210)
	public abstract int nvmReadEventBlockIndex();

	@VTID(390)
	@DISPID(210)
	public abstract void nvmReadEventBlockIndex(int pVal);

	@VTID(391)
	@DISPID(211)
	@ReturnValue(type = NativeType.VARIANT)
	public abstract Object nvmReadEventDataSA();

	@VTID(392)
	@DISPID(211)
	public abstract void nvmReadEventDataSA(
	    @MarshalAs(NativeType.VARIANT) Object pVal);

	@VTID(393)
	@DISPID(212)
	public abstract int nvmWriteBlockIndex();

	@VTID(394)
	@DISPID(212)
	public abstract void nvmWriteBlockIndex(int pVal);

	@VTID(395)
	@DISPID(213)
	@ReturnValue(type = NativeType.VARIANT)
	public abstract Object nvmWriteDataSA();

	@VTID(396)
	@DISPID(213)
	public abstract void nvmWriteDataSA(
	    @MarshalAs(NativeType.VARIANT) Object pVal);

	/**
	 * readNVMBlock and writeNVMBlock carry no arguments. Any index or data they use cannot come
	 * from the call itself.
	 */
	@VTID(397)
	@DISPID(214)
	public abstract void readNVMBlock();

	@VTID(398)
	@DISPID(215)
	public abstract void writeNVMBlock();

	/**
	 * The sequence-number properties are all int, so a start value and an increment combine in
	 * Java with ordinary int arithmetic. That arithmetic wraps silently past 2147483647, to
	 * -2147483648.
	 */
	@VTID(399)
	@DISPID(216)
	public abstract int iEndRearSequenceNumberStart();

	@VTID(400)
	@DISPID(216)
	public abstract void iEndRearSequenceNumberStart(int pVal);

	@VTID(401)
	@DISPID(217)
	public abstract int rEndRearSequenceNumber();

	@VTID(402)
	@DISPID(217)
	public abstract void rEndRearSequenceNumber(int pVal);

	@VTID(403)
	@DISPID(218)
	public abstract int cEndRearSequenceNumber();

	@VTID(404)
	@DISPID(218)
	public abstract void cEndRearSequenceNumber(int pVal);

	@VTID(405)
	@DISPID(219)
	public abstract int iOptions();

	@VTID(406)
	@DISPID(219)
	public abstract void iOptions(int pVal);

	@VTID(407)
	@DISPID(220)
	public abstract int iEndRearSequenceNumberIncrement();

	@VTID(408)
	@DISPID(220)
	public abstract void iEndRearSequenceNumberIncrement(int pVal);

	@VTID(409)
	@DISPID(221)
	public abstract int nextEndRearOptions();

	@VTID(410)
	@DISPID(221)
	public abstract void nextEndRearOptions(int pVal);

	/**
	 * nextEndRearPosition is an int, but pEndRearPosition is a short. Copying one into the other
	 * needs a (short) cast, which keeps only the low 16 bits, so 40000 becomes -25536.
	 */
	@VTID(411)
	@DISPID(222)
	public abstract int nextEndRearPosition();

	@VTID(412)
	@DISPID(222)
	public abstract void nextEndRearPosition(int pVal);

	/**
	 * The same width mismatch applies here. nextEndRearFontNumber, nextEndRearLogoNumber and
	 * nextEndRearLogoPosition are int, while their pEndRear counterparts are short, so values
	 * above 32767 do not survive a copy.
	 */
	@VTID(413)
	@DISPID(223)
	public abstract int nextEndRearFontNumber();

	@VTID(414)
	@DISPID(223)
	public abstract void nextEndRearFontNumber(int pVal);

	@VTID(415)
	@DISPID(224)
	public abstract int nextEndRearLogoNumber();

	@VTID(416)
	@DISPID(224)
	public abstract void nextEndRearLogoNumber(int pVal);

	@VTID(417)
	@DISPID(225)
	public abstract int nextEndRearLogoPosition();

	@VTID(418)
	@DISPID(225)
	public abstract void nextEndRearLogoPosition(int pVal);

	@VTID(419)
	@DISPID(226)
	public abstract String nextEndRearLine1();

	@VTID(420)
	@DISPID(226)
	public abstract void nextEndRearLine1(String pVal);

	@VTID(421)
	@DISPID(227)
	public abstract String nextEndRearLine2();

	@VTID(422)
	@DISPID(227)
	public abstract void nextEndRearLine2(String pVal);

	@VTID(423)
	@DISPID(228)
	public abstract String nextEndRearLine3();

	@VTID(424)
	@DISPID(228)
	public abstract void nextEndRearLine3(String pVal);

	@VTID(425)
	@DISPID(229)
	public abstract String nextEndRearLine4();

	/**
	 * This is the last get/put pair. Slot 427 after it holds aboutBox, whose DISPID, -552, is the
	 * only negative dispatch id in this interface.
	 */
	@VTID(426)
	@DISPID(229)
	public abstract void nextEndRearLine4(String pVal);

	// [ congen: DISPID_ABOUTBOX ]
	@VTID(427)
	@DISPID(-552)
	public abstract void aboutBox();
};
