// The project is a git clone of a bare repository on disk, on branch develop
new File(basedir, '.gitignore').text = 'target/\nrepo/\n*.log\n'
// git.url is a file: URL template with the credentials, as for a remote that asks for them
new File(basedir, 'ci/vars/default.properties').text = 'git.password=it-secret\ngit.url=file://%s:%s@' \
        + new File(basedir, '../deploy-remote.git').canonicalPath
for (command in ['git init -q --bare ../deploy-remote.git', 'git init -q -b develop', 'git add -A',
 'git -c user.name=it -c user.email=it@example.org commit -qm init',
 'git remote add origin ../deploy-remote.git', 'git push -q -u origin develop']) {
    def process = command.execute(null, basedir)
    process.waitForProcessOutput(System.out, System.err)
    assert process.exitValue() == 0
}
