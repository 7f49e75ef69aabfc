package app.game;

/**
 * Static game settings and the song table, shared by all screens; changing these values changes
 * every reader.
 */
public class SongCatalog {
    // column of the title in each song row
    public static int titleColumn = 1;
    // default level when no progress is saved
    public static int startLevelIndex = 0;
    // coins for each level passed (five times as many once five-fold coins are bought)
    public static int levelCoins = 5;
    // the player's nickname, as shown on the leaderboard
    public static String playerName = "";
    // column of the song's file name in each song row
    public static int fileColumn = 0;
    // default coins when no progress is saved
    public static int startCoins = 200;
    public static boolean musicOn = false;
    // five-fold coins, bought in the shop
    public static boolean fiveFoldCoins = false;

    /**
     * Each row is {file name, title}, 60 rows in all, and row i plays "(i+1).mp3". Titles repeat
     * (48.mp3 and 49.mp3), so find rows by file name, not by title.
     */
    public static final String[][] songs = {
            {"1.mp3", "囧架架"},
            {"2.mp3", "大田後生仔"},
            {"3.mp3", "芒種"},
            {"4.mp3", "我願意平凡的陪在你身旁"},
            {"5.mp3", "炸山姑娘"},
            {"6.mp3", "沙漠駱駝"},
            {"7.mp3", "好嗨哦"},
            {"8.mp3", "一百萬個可能"},
            {"9.mp3", "1234喜歡你"},
            {"10.mp3", "可不可以"},
            {"11.mp3", "佛系少女"},
            {"12.mp3", "你的酒館對我打了烊"},
            {"13.mp3", "不僅僅是喜歡"},
            {"14.mp3", "出山"},
            {"15.mp3", "浪人琵琶"},
            {"16.mp3", "海草舞"},
            {"17.mp3", "9277"},
            {"18.mp3", "短髮"},
            {"19.mp3", "9420"},
            {"20.mp3", "綠色"},
            {"21.mp3", "好想你"},
            {"22.mp3", "帶你去旅行"},
            {"23.mp3", "最美的期待"},
            {"24.mp3", "卡路里"},
            {"25.mp3", "學貓叫"},
            {"26.mp3", "非酋"},
            {"27.mp3", "生僻字"},
            {"28.mp3", "全部都是你"},
            {"29.mp3", "有何不可"},
            {"30.mp3", "往後餘生"},
            {"31.mp3", "沒有理由"},
            {"32.mp3", "病變"},
            {"33.mp3", "追光者"},
            {"34.mp3", "飛鳥和蟬"},
            {"35.mp3", "白月光與硃砂痣"},
            {"36.mp3", "暫停鍵"},
            {"37.mp3", "傻事"},
            {"38.mp3", "我不想他"},
            {"39.mp3", "試著忘記"},
            {"40.mp3", "時間軸"},
            {"41.mp3", "晚安晚安"},
            {"42.mp3", "千千萬萬"},
            {"43.mp3", "沈園外"},
            {"44.mp3", "我都明白"},
            {"45.mp3", "候鳥南飛"},
            {"46.mp3", "畫紙"},
            {"47.mp3", "鬧鐘"},
            {"48.mp3", "默愛"},
            {"49.mp3", "默愛"},
            {"50.mp3", "星星不說話"},
            {"51.mp3", "愛，空了"},
            {"52.mp3", "難生恨"},
            {"53.mp3", "簡單的幸福"},
            {"54.mp3", "努力愛過你"},
            {"55.mp3", "我走就是了"},
            {"56.mp3", "錯位時空"},
            {"57.mp3", "不敢給你聽的情歌"},
            {"58.mp3", "終於"},
            {"59.mp3", "以後做以後的夢"},
            {"60.mp3", "奔山赴海去見你"},

    };
}
