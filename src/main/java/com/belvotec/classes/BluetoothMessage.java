/*
 * Builds the text commands sent to the Bluetooth device and turns them into bytes. A message has
 * three parts, joined in this order by GetMessage: a command prefix (GET or SET), an option code
 * and a value. The string constructors fill those three parts directly. The int constructor
 * instead packs a whole AGC sensitivity setting into the command field and leaves option and value
 * empty.
 */
package com.belvotec.classes;

public class BluetoothMessage {
	public static final String GET = "g";
	public static final String SET = "s";
	//options
	public static final String FM_RADIO = "10";
	public static final String VOX_LEVEL = "11";
	public static final String RDS = "12";
	public static final String JAPAN = "13";
	public static final String BACKGROUND_MODE = "14";
	public static final String VOX = "15";
	public static final String WIRED_CONNECTION_IN_BACKGROUND = "16";
	public static final String A2DP_PRIORITY = "17";
	public static final String SPEED_DIAL_1 = "18";
	public static final String SPEED_DIAL_2 = "19";
	public static final String FM_CHANNEL_1 = "20";
	public static final String FM_CHANNEL_2 = "21";
	public static final String FM_CHANNEL_3 = "22";
	public static final String FM_CHANNEL_4 = "23";
	public static final String FM_CHANNEL_5 = "24";
	public static final String FM_CHANNEL_6 = "25";
	public static final String FM_CURRENT = "26";
	public static final String AGC = "27";
	public static final String AGC_SENSITIVITY = "28";
	public static final String DEVICE_ID = "30";

	public static final String OFF = "0";
	public static final String ON = "1";
	
	private String command;
	private String option;
	private String value;
	
	/**
	 * Hex text blocks that the int constructor appends verbatim, one per bike type, indexed 0 to 3
	 * by bike_level.
	 */
	private final String BIKE_NAKED = "01e001f802100228024002580270028802a002b8";
	private final String BIKE_SPORT = "020d0242027702ac02e10316034b038003b503ea";
	private final String BIKE_TOURING = "020d026702c1031b037503cf0429048304dd0537";
	private final String BIKE_PASSENGER = "020d026702c1031b037503cf0429048304dd0537";
	private final String BIKE_STRING_2 = "00c800010003000701e0";
	/**
	 * Indexed by agc_level - 1, so levels 1 to 4 select these four entries in order.
	 */
	private final String AGC_VERY_LOW = "0016";
	private final String AGC_LOW = "001C";
	private final String AGC_MEDIUM = "0021";
	private final String AGC_HIGH = "0028";
	
	/**
	 * Only a nonzero agc_level builds a command. bike_level must be 0 to 3 and agc_level 1 to 4,
	 * or an array index is out of range. Example: agc_level 2 and bike_level 1 give "s28" +
	 * BIKE_SPORT + AGC_LOW + BIKE_STRING_2 + "3" + "1" + "01".
	 */
	public BluetoothMessage(int agc_level, int bike_level)
	{
		if(agc_level!=0)//AGC ON
		{
			String [] strBikes  = {BIKE_NAKED, BIKE_SPORT, BIKE_TOURING, BIKE_PASSENGER};
			String [] strAgcLevel  = {AGC_VERY_LOW, AGC_LOW, AGC_MEDIUM, AGC_HIGH};
			
			command = SET + AGC_SENSITIVITY;
			command+=strBikes[bike_level];
			command+=strAgcLevel[agc_level-1];
			command+=BIKE_STRING_2;
			command+=String.valueOf(agc_level+1);
			command+=String.valueOf(bike_level);
			command+="01";
			option="";
			value="";
		}
	}
	public BluetoothMessage(String command, String option, String value)
	{
		this.command = command;
		this.option = option;
		this.value = value;
	}
	
	public BluetoothMessage(String command, String option, boolean value)
	{
		this.command = command;
		this.option = option;
		if(value)
			this.value = ON;
		else
			this.value = OFF;
	}
	
	public BluetoothMessage(String command, String option)
	{
		this.command = command;
		this.option = option;
		this.value = "";
	}
	/**
	 * Encodes with the platform default charset, and every constant here is ASCII. Example: the
	 * two-argument constructor with GET and DEVICE_ID yields the bytes of "g30".
	 */
	public byte[] GetMessage()
	{
		String complete_message = command + option + value;
		return complete_message.getBytes();
	}
	 
}
